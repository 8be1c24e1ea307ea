/*
 * Shows one audio item from a shared playlist and lets the user play it, skip through the list,
 * and assign it as a sound through RingtoneSettings. onCreate builds the permission helper and the
 * settings object, onCreateView installs the toolbar, and onViewCreated wires click listeners that
 * keep a reference to this fragment and read its public fields when clicked. onActivityCreated
 * then takes the activity-scoped DataViewModel and the player helper from its music service, and
 * attaches the observers. Assignment requests go through handlePermissionResult, which chains
 * permission requests and ends in rSetting.setRingtoneFromAudio. The outcome of that call comes
 * back through resultLiveData.
 */
package app.ringtone

import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import app.ids.ResourceIds
import app.permission.PermissionRequester
import com.weltador.ringtones.R
import com.weltador.ringtones.common.data.DataViewModel
import com.weltador.ringtones.common.dataProcess.PlayerHelper
import com.weltador.ringtones.first.AudioBean

class AudioPlayerFragment : Fragment() {

    /**
     * Assigned in onActivityCreated from the activity's ViewModel store, so every fragment of the
     * same activity shares this instance.
     */
    internal lateinit var viewModel: DataViewModel
    /**
     * Nothing in this fragment assigns it, but play, skip, title and assignment actions all read
     * it when they run.
     */
    var currentRingtone: AudioBean? = null

    lateinit var rSetting: RingtoneSettings
    lateinit var permissionRequester: PermissionRequester
    lateinit var toolbar: Toolbar
    /**
     * Copied from the view model's music service in onActivityCreated. If no service is available
     * then, it stays null and the ?. calls turn playback actions into no-ops.
     */
    var musicPlayer: PlayerHelper? = null
        private set

    // request code of the contact picker
    val pickRequestCode = 56

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before any view exists, because the click listeners and the permission
        // callbacks reach it through this field.
        permissionRequester = PermissionRequester(this)
        rSetting = RingtoneSettings(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.page2_fragment, container, false)

        // The toolbar becomes the activity's support action bar so that the up arrow enabled below
        // is shown on it.
        toolbar = rootView.findViewById(R.id.audio_toolbar)
        (activity as AppCompatActivity).setSupportActionBar(toolbar)

        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        setHasOptionsMenu(true)

        // Up-arrow clicks are forwarded to the host activity's back handling instead of an
        // options-menu item.
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each listener is given this fragment and reads currentRingtone only when clicked, so a
        // later change to the item is seen without rebinding.
        requireView().findViewById<AppCompatTextView>(ResourceIds.rt).setOnClickListener(
            RingtoneFirstClickListener(this)
        )
        requireView().findViewById<AppCompatTextView>(ResourceIds.nt)
            .setOnClickListener(NotificationFirstClickListener(this))
        requireView().findViewById<AppCompatTextView>(ResourceIds.ct)
            .setOnClickListener(CustomFirstClickListener(this))
        requireView().findViewById<AppCompatTextView>(ResourceIds.at)
            .setOnClickListener(AlarmFirstClickListener(this))

        requireView().findViewById<AppCompatImageView>(ResourceIds.r)
            .setOnClickListener(RingtoneSecondClickListener(this))
        requireView().findViewById<AppCompatImageView>(ResourceIds.n)
            .setOnClickListener(NotificationSecondClickListener(this))

        requireView().findViewById<AppCompatImageView>(ResourceIds.c)
            .setOnClickListener(CustomSecondClickListener(this))
        requireView().findViewById<AppCompatImageView>(ResourceIds.a)
            .setOnClickListener(AlarmSecondClickListener(this))

        requireView().findViewById<AppCompatImageView>(ResourceIds.privous).setOnClickListener(
            PlayPreviousClickListener(
                this)
        )
        requireView().findViewById<AppCompatImageView>(ResourceIds.next).setOnClickListener(
            PlayNextClickListener(
                this)
        )
        requireView().findViewById<AppCompatImageView>(ResourceIds.play).setOnClickListener(
            PlayClickListener(
                this)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        println("${AudioPlayerFragment.tag}onActivityCreated")
        // Scoped to the activity, not to this fragment, so the repository and music service
        // outlive recreation of this view.
        viewModel = ViewModelProviders.of(activity as FragmentActivity).get(DataViewModel::class.java)
        musicPlayer = viewModel.musicService?.playerHelper
        // Must follow the musicPlayer assignment; if it ran earlier, both player observers would
        // be skipped.
        observePlayerData()
    }

    /**
     * Observers are bound to the view's lifecycle, so those of a destroyed view are dropped.
     */
    fun observePlayerData() {
        // With musicPlayer null, only the settings-result observer is attached.
        musicPlayer?.playingLiveData?.observe(viewLifecycleOwner, AudioObserver(this))
        musicPlayer?.stoppedLiveData?.observe(viewLifecycleOwner, RingtoneChangeObserver(this))
        rSetting.resultLiveData.observe(viewLifecycleOwner, ToastResultObserver(this))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded so PermissionRequester can finish requests it started for this fragment.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // contacts first needs a contact picked; custom and share are applied right away
    fun handlePermissionResult(type: Int) {
        // With no current item the request is dropped. All other types go through the storage
        // permission, then RetryPermissionCallback, and end in StoragePickCallback, which receives
        // the type as the request code.
        if (currentRingtone != null) {
            when {
                // The contacts permission callback opens a contact picker, and the chosen contact
                // arrives in onActivityResult under pickRequestCode.
                type == RingtoneSettings.typeCustom -> {
                    permissionRequester.askPermission(type,
                        PermissionRequester.contactsPermission,
                        ContactPickCallback(this))
                }
                // Set and share are applied at once with no contact URI.
                type == RingtoneSettings.actionSet -> rSetting.setRingtoneFromAudio(currentRingtone,
                    type,
                    null)
                type == RingtoneSettings.actionShare -> rSetting.setRingtoneFromAudio(
                    currentRingtone,
                    type,
                    null)
                else -> permissionRequester.askPermission(type,
                    PermissionRequester.storagePermission,
                    RetryPermissionCallback(this, type))
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is first offered to the permission requester, whatever its request
        // code.
        permissionRequester.retryWriteSettings(requestCode)
        // A cancelled pick gives null data, and nothing is applied.
        if (requestCode == pickRequestCode) {
            if (data != null) {
                val recipientUri = data.data
                val projection = arrayOf(ContactsContract.Contacts.DISPLAY_NAME)
                var cursor: Cursor? = null
                // The display-name query only checks that the picked contact exists. A null URI
                // throws inside this try, so it ends in the same silent path as a failed query.
                try {
                    cursor = activity?.contentResolver?.query(recipientUri!!,
                        projection,
                        null,
                        null,
                        null)
                } catch (e: Exception) {
                }

                if (cursor != null) {
                    if (cursor.count > 0) {
                        cursor.moveToFirst()
                        // The contact URI goes along with the typeCustom code so that the sound is
                        // applied to that contact.
                        rSetting.setRingtoneFromAudio(currentRingtone, RingtoneSettings.typeCustom, recipientUri)
                    }
                    // Closed whether or not it held rows.
                    cursor.close()
                }
            }
        }
    }

    fun detachFragment() {
        // Does nothing once the fragment has lost its activity. The commit is asynchronous, so the
        // removal takes effect later.
        activity?.supportFragmentManager?.beginTransaction()?.run {
            this.remove(this@AudioPlayerFragment)
            this.commit()
        }
    }

    /**
     * Refreshes the title and the play/pause icon from currentRingtone.
     */
    fun updatePlayUi() {
        toolbar?.run {
            title = currentRingtone?.title
        }
        requireView().findViewById<TextView>(ResourceIds.title).text = currentRingtone?.title
        val cur = currentRingtone
        if (cur?.playstate == PlayerHelper.STATE_PLAYING) {
            // While playing, the bean's duration is overwritten with the player's value in
            // milliseconds. This requires both musicPlayer and its mediaPlayer to be non-null,
            // otherwise !! throws.
            cur?.duration = musicPlayer?.mediaPlayer?.duration?.toLong()!!
            requireView().findViewById<AppCompatImageView>(ResourceIds.play)
                .setImageResource(R.drawable.ic_pase)
        } else {
            requireView().findViewById<AppCompatImageView>(ResourceIds.play)
                .setImageResource(R.drawable.ic_start)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Log prefix printed in onActivityCreated.
         */
        val tag = "Two"
        /**
         * Returns a fragment with no arguments, so currentRingtone has to be set on it separately.
         */
        fun newInstance(): AudioPlayerFragment {
            return AudioPlayerFragment()
        }
    }
}
