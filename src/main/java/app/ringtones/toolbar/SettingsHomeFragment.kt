/*
 * Builds the settings home screen. Its toolbar becomes the activity's support action bar with the
 * up arrow, and the navigation button goes to ToolbarBackClickListener. After the view exists,
 * four text views get their own click listeners, each given this fragment. mainActivity is set in
 * onActivityCreated, and removeSelf depends on it.
 */
package app.ringtones.toolbar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ids.ResourceIds
import com.weltador.ringtones.R
import com.weltador.ringtones.main.MainActivity

class SettingsHomeFragment : Fragment() {

    companion object {

        private val TAG = "SET"

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): SettingsHomeFragment {
            return SettingsHomeFragment()
        }
    }

    /**
     * Set in onActivityCreated, so calling removeSelf before then throws on the uninitialised
     * property.
     */
    lateinit var mainActivity: MainActivity

    /**
     * Removes the fragment without adding a back stack entry.
     */
    fun removeSelf() {
        mainActivity.supportFragmentManager?.beginTransaction()?.also {
            it.remove(this)
            it.commit()
        }
    }

    /**
     * The host must be MainActivity, or this cast throws.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mainActivity = (activity as MainActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.set_home, container, false)
        val toolbar: Toolbar = view.findViewById(R.id.setBar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The casts above need the host to be an AppCompatActivity.
        toolbar.setNavigationOnClickListener(ToolbarBackClickListener(this))
        return view
    }

    /**
     * Listeners are attached here because the view from onCreateView now exists, so requireView
     * does not throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireView().findViewById<AppCompatTextView>(ResourceIds.pe)).setOnClickListener(
            PrivacyPolicyClickListener(this)
        )
        (requireView().findViewById<AppCompatTextView>(ResourceIds.re)).setOnClickListener(
            RateClickListener(this)
        )
        (requireView().findViewById<AppCompatTextView>(ResourceIds.more)).setOnClickListener(MoreAppsClickListener(this))
        (requireView().findViewById<AppCompatTextView>(ResourceIds.exit)).setOnClickListener(SettingsClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
