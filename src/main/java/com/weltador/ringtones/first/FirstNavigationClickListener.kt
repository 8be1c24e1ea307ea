/*
 * On click, has the host MainActivity show the settings home fragment by its tag; any other host
 * makes the cast throw.
 */
package com.weltador.ringtones.first

import android.view.View
import app.ringtones.toolbar.SettingsHomeFragment
import com.weltador.ringtones.main.MainActivity

class FirstNavigationClickListener(private val fragment: FirstFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.activity as MainActivity).showFragment(SettingsHomeFragment.getTag())
    }
}
