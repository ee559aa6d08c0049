/*
 * Fragment extensions that forward navigation calls to the fragment's navigation controller.
 */
package com.mivizo.xconfignet.utils

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

object NavigationUtil {
}

fun Fragment.navigateUpOrFinish() {
    // navigateUp returns false when nothing is above the current destination; in that case the
    // host activity is closed.
    if (!findNavController().navigateUp()) {
        activity?.finish()
    }
}

fun Fragment.navigate(destinationId:Int){
    findNavController().navigate(destinationId)
}

fun Fragment.navigateUp(){
    findNavController().navigateUp()
}

fun Fragment.popBackStack(){
    findNavController().popBackStack()
}
