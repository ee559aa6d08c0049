/*
 * Turns a recording record into numeric event codes, then turns those codes into icons and display
 * names. getEventTypes picks the reader for deviceType 0, 1 or 2. Each reader returns [0] when its
 * isEmptyType function finds no field set; otherwise it lists its device codes, followed by AI
 * codes 7 to 11 from getAiEventTypes. getEventIcons and getEventNames consume that list, so the
 * code numbers are the contract between them.
 */
package com.dorbevo.home.util

import com.dylanc.longan.application
import com.dorbevo.home.R
import com.dorbevo.network.base.bean.entity.aws.AwsDoorbellFileInfo
import com.dorbevo.sdk.widget.scroller.bean.RecFragment

object PlayBackUtil {
    /**
     * Maps codes in list order. Codes 4 and 7 share the human icon, and 0, 6 and unknown codes add
     * nothing, so [4, 6] yields just [event_ai_human].
     */
    fun getEventIcons(events: List<Int>): List<Int> {
        val eventIcons = ArrayList<Int>()
        for (type in events) {
            when(type) {
                1 -> {
                    eventIcons.add(R.drawable.event_motion)
                }
                2 -> {
                    eventIcons.add(R.drawable.event_sound)
                }
                3 -> {
                    eventIcons.add(R.drawable.event_cry)
                }
                4 -> {
                    eventIcons.add(R.drawable.event_ai_human)
                }
                5 -> {
                    eventIcons.add(R.drawable.event_ring)
                }
                7 -> {
                    eventIcons.add(R.drawable.event_ai_human)
                }
                8 -> {
                    eventIcons.add(R.drawable.event_ai_face)
                }
                9 -> {
                    eventIcons.add(R.drawable.event_ai_package)
                }
                10 -> {
                    eventIcons.add(R.drawable.event_ai_vehicle)
                }
                11 -> {
                    eventIcons.add(R.drawable.event_ai_animal)
                }
            }
        }
        return eventIcons
    }

    /**
     * Any other deviceType yields an empty list rather than [0]; getEventNames then returns "" and
     * getEventIcons an empty list.
     */
    fun getEventTypes(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?,
        deviceType: Int
    ): List<Int> {
        return when(deviceType) {
            0 -> getDeviceTypeZeroEvents(fileInfo)
            1 -> getDeviceTypeOneEvents(fileInfo)
            2 -> getDeviceTypeTwoEvents(fileInfo)
            else -> ArrayList()
        }
    }

    /**
     * Prefixes each name with a space, and trimStart later drops the leading one. Code 0 clears
     * whatever was collected so far, and unknown codes are skipped. For example, [2, 7] gives the
     * sound name, one space, then the AI human name.
     */
    fun getEventNames(events: List<Int>): String {
        var names = ""
        for (type in events) {
            when(type) {
                0 -> {
                    names = ""
                }
                1 -> {
                    names = "$names ${application.getString(R.string.playback_event_motion)}"
                }
                2 -> {
                    names = "$names ${application.getString(R.string.playback_event_sound)}"
                }
                3 -> {
                    names = "$names ${application.getString(R.string.playback_event_cry)}"
                }
                4 -> {
                    names = "$names ${application.getString(R.string.playback_event_pir)}"
                }
                5 -> {
                    names = "$names ${application.getString(R.string.playback_event_doorbell_rang)}"
                }
                6 -> {
                    names = "$names ${application.getString(R.string.playback_event_event)}"
                }
                7 -> {
                    names = "$names ${application.getString(R.string.playback_event_ai_human)}"
                }
                8 -> {
                    names = "$names ${application.getString(R.string.playback_event_ai_face)}"
                }
                9 -> {
                    names = "$names ${application.getString(R.string.playback_event_ai_package)}"
                }
                10 -> {
                    names = "$names ${application.getString(R.string.playback_event_ai_vehicle)}"
                }
                11 -> {
                    names = "$names ${application.getString(R.string.playback_event_ai_animal)}"
                }
            }
        }
        return names.trimStart()
    }

    /**
     * Unknown device types count as empty.
     */
    fun isEmptyForDevice(fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?, deviceType: Int): Boolean {
        return when(deviceType) {
            0 -> isEmptyType0(fileInfo)
            1 -> isEmptyType1(fileInfo)
            2 -> isEmptyType2(fileInfo)
            else -> true
        }
    }

    /**
     * Returns a new list, which is empty when no fragment has isEventShow set.
     */
    fun filterEventShow(fragments: List<RecFragment>): List<RecFragment> {
        if (fragments.isEmpty()) return ArrayList()
        val eventShowFragments = ArrayList<RecFragment>()
        for (fragment in fragments) {
            if (fragment.isEventShow) eventShowFragments.add(fragment)
        }

        return eventShowFragments
    }

    /**
     * Example: m = 0, s = -1, human = 1 and the other AI fields -1 give AI [7]. Motion is dropped
     * because an AI event exists, and s is unset, so the result is [7].
     */
    private fun getDeviceTypeZeroEvents(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): List<Int> {
        val events = ArrayList<Int>()
        if (fileInfo == null || isEmptyType0(fileInfo)) {
            events.add(0)
            return events
        }

        val aiEventTypes = getAiEventTypes(fileInfo)

        // A record with both m and an AI field set shows only the AI code, never motion (1) as
        // well.
        if (aiEventTypes.isEmpty() && isValidValue(fileInfo.m)) {
            events.add(1)
        }

        if (isValidValue(fileInfo.s)) {
            events.add(2)
        }

        events.addAll(aiEventTypes)

        return events
    }

    /**
     * Same as type 0, plus code 3 from field c, placed after sound and before the AI codes.
     */
    private fun getDeviceTypeOneEvents(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): List<Int> {
        val events = ArrayList<Int>()
        if (fileInfo == null || isEmptyType1(fileInfo)) {
            events.add(0)
            return events
        }

        val aiEventTypes = getAiEventTypes(fileInfo)

        if (aiEventTypes.isEmpty() && isValidValue(fileInfo.m)) {
            events.add(1)
        }

        if (isValidValue(fileInfo.s)) {
            events.add(2)
        }

        if (isValidValue(fileInfo.c)) {
            events.add(3)
        }

        events.addAll(aiEventTypes)

        return events
    }

    /**
     * Uses p, r and a in place of m and s. Example: p = 0, r = -1, a = 3 and no AI fields give [4,
     * 6], because 0 is a valid value.
     */
    private fun getDeviceTypeTwoEvents(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): List<Int> {
        val events = ArrayList<Int>()
        if (fileInfo == null || isEmptyType2(fileInfo)) {
            events.add(0)
            return events
        }

        val aiEventTypes = getAiEventTypes(fileInfo)

        // Any AI event suppresses PIR (4), just as it suppresses motion for the other types.
        if (aiEventTypes.isEmpty() && isValidValue(fileInfo.p)) {
            events.add(4)
        }

        if (isValidValue(fileInfo.r)) {
            events.add(5)
        }

        if (isValidValue(fileInfo.a)) {
            events.add(6)
        }

        events.addAll(aiEventTypes)

        return events
    }

    /**
     * Fixed order: 7 human, 8 face, 9 package, 10 vehicle, 11 animal; a null record gives an empty
     * list.
     */
    private fun getAiEventTypes(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): List<Int> {
        val aiEventTypes = ArrayList<Int>()
        if (fileInfo == null) {
            return aiEventTypes
        }
        if (isValidValue(fileInfo.human)) {
            aiEventTypes.add(7)
        }

        if (isValidValue(fileInfo.face)) {
            aiEventTypes.add(8)
        }

        if (isValidValue(fileInfo.pkg)) {
            aiEventTypes.add(9)
        }

        if (isValidValue(fileInfo.vehicle)) {
            aiEventTypes.add(10)
        }

        if (isValidValue(fileInfo.animal)) {
            aiEventTypes.add(11)
        }

        return aiEventTypes
    }

    /**
     * Reads exactly the fields getDeviceTypeZeroEvents reads; a field added to one must be added
     * to the other, or a record could count as non-empty yet produce no codes.
     */
    private fun isEmptyType0(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): Boolean {
        if (fileInfo == null) return true
        return !(isValidValue(fileInfo.m)
                || isValidValue(fileInfo.s)
                || isValidValue(fileInfo.human)
                || isValidValue(fileInfo.face)
                || isValidValue(fileInfo.pkg)
                || isValidValue(fileInfo.vehicle)
                || isValidValue(fileInfo.animal))
    }

    private fun isEmptyType1(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): Boolean {
        if (fileInfo == null) return true
        return !(isValidValue(fileInfo.m)
                || isValidValue(fileInfo.s)
                || isValidValue(fileInfo.c)
                || isValidValue(fileInfo.human)
                || isValidValue(fileInfo.face)
                || isValidValue(fileInfo.pkg)
                || isValidValue(fileInfo.vehicle)
                || isValidValue(fileInfo.animal))
    }

    /**
     * Same rule as isEmptyType0, applied to the type 2 fields.
     */
    private fun isEmptyType2(
        fileInfo: AwsDoorbellFileInfo.AwsDoorbellFileRecord?
    ): Boolean {
        if (fileInfo == null) return true
        return !(isValidValue(fileInfo.p)
                || isValidValue(fileInfo.r)
                || isValidValue(fileInfo.a)
                || isValidValue(fileInfo.human)
                || isValidValue(fileInfo.face)
                || isValidValue(fileInfo.pkg)
                || isValidValue(fileInfo.vehicle)
                || isValidValue(fileInfo.animal))
    }

    /**
     * Only -1 marks an unset field; 0 and every other value count as present.
     */
    private fun isValidValue(value: Int): Boolean = value != -1
}
