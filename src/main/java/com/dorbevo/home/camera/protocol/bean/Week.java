/*
 * Maps the days of the week to the numbers 0 through 6, with Monday as 0. getNum gives a day's
 * number, and getWeek turns a number back into a day.
 */
package com.dorbevo.home.camera.protocol.bean;

public enum Week {
    //0
    Mon(0),
    //1
    Tues(1),
    //2
    Wed(2),
    //3
    Thur(3),
    //4
    Fri(4),
    //5
    Sat(5),
    //6
    Sun(6);

    private int num;

    Week(int num){
        this.num = num;
    }

    public int getNum(){
        return num;
    }

    public static Week getWeek(int num){
        if(Mon.num == num){
            return Mon;
        } else if(Tues.num == num){
            return Tues;
        } else if(Wed.num == num){
            return Wed;
        } else if(Thur.num == num){
            return Thur;
        } else if(Fri.num == num){
            return Fri;
        } else if(Sat.num == num){
            return Sat;
        } else {
            return Sun;
        }
    }
}
