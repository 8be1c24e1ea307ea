/*
 * Inflates its layout and sets its toolbar as the activity's support action bar with the up arrow
 * shown. Once the view exists, it loads MainActivity.assetPageUrl into the WebView. removeSelf
 * takes the fragment out through the activity's fragment manager.
 */
package app.permission

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.ids.ResourceIds
import com.weltador.ringtones.R
import com.weltador.ringtones.main.MainActivity

/**
 * Shows the privacy policy page in a WebView under its own toolbar. The navigation button is
 * handled by BackPressClickListener.
 */
class PrivacyPolicyFragment : Fragment() {

    companion object {

        private val TAG = "PFragment"

        fun getTag(): String {
            return TAG
        }

        fun newInstance(): PrivacyPolicyFragment {
            return PrivacyPolicyFragment()
        }
    }

    /**
     * Commits a plain remove with no back stack entry. Nothing happens while the fragment is
     * detached, because activity is then null.
     */
    fun removeSelf() {
        activity?.supportFragmentManager?.beginTransaction()?.also {
            it.remove(this)
            it.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(R.layout.fragment_privacypolice, container, false)
        // The host activity must be an AppCompatActivity, since the casts below throw otherwise.
        val toolbar: Toolbar = view.findViewById(R.id.security_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener(BackPressClickListener(this))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The id comes from ResourceIds. The safe call skips loading when no WebView is found.
        val webView = requireView().findViewById<WebView>(ResourceIds.security_webView)
        webView?.loadUrl(MainActivity.assetPageUrl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
