// Stand-in for LoadingStateView (com.dylanc.loadingstateview, not served here): marks a screen whose content is decorated with state views.
package com.dylanc.loadingstateview

interface Decorative
