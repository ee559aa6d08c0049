/*
 * Holds one file entry as two int fields and a nested record object. The record carries further
 * int values, among them ones named animal, face, human, vehicle and pkg. The accessors only store
 * and return values, so unset ints read 0 and an unset e reads null.
 */
package com.dorbevo.network.base.bean.entity.aws;

public class AwsDoorbellFileInfo {

    /**
     * Null until setE is called, so callers must check it before reading the record's values.
     */
    private AwsDoorbellFileRecord e;
    private int l;
    private int s;

    public AwsDoorbellFileRecord getE() {
        return e;
    }

    public int getL() {
        return l;
    }

    public int getS() {
        return s;
    }

    public void setE(AwsDoorbellFileRecord e) {
        this.e = e;
    }

    public void setL(int l) {
        this.l = l;
    }

    public void setS(int s) {
        this.s = s;
    }

    /**
     * Non-static inner class: every record keeps a reference to the AwsDoorbellFileInfo that
     * created it and must be built as info.new AwsDoorbellFileRecord().
     */
    public class AwsDoorbellFileRecord {
        private int c;
        private int a;
        private int m;
        private int pkg;
        private int r;
        private int p;
        private int animal;
        private int face;
        private int human;
        private int vehicle;
        /**
         * This s shadows the outer class's s. getS and setS below touch only this field, and the
         * outer one is reached as AwsDoorbellFileInfo.this.s.
         */
        private int s;

        public int getC() {
            return c;
        }

        public int getA() {
            return a;
        }

        public int getM() {
            return m;
        }

        public int getPkg() {
            return pkg;
        }

        public int getR() {
            return r;
        }

        public int getP() {
            return p;
        }

        public int getAnimal() {
            return animal;
        }

        public int getFace() {
            return face;
        }

        public int getHuman() {
            return human;
        }

        public int getVehicle() {
            return vehicle;
        }

        public int getS() {
            return s;
        }

        public void setC(int c) {
            this.c = c;
        }

        public void setA(int a) {
            this.a = a;
        }

        public void setM(int m) {
            this.m = m;
        }

        public void setPkg(int pkg) {
            this.pkg = pkg;
        }

        public void setR(int r) {
            this.r = r;
        }

        public void setP(int p) {
            this.p = p;
        }

        public void setAnimal(int animal) {
            this.animal = animal;
        }

        public void setFace(int face) {
            this.face = face;
        }

        public void setHuman(int human) {
            this.human = human;
        }

        public void setVehicle(int vehicle) {
            this.vehicle = vehicle;
        }

        public void setS(int s) {
            this.s = s;
        }
    }
}
