/*
 * Shows a communications screen with four tappable cards (messages, notifications, announcements,
 * emails) above one fragment container. onCreate inflates the layout and stores the activity in
 * mContext. It then calls initView, which looks up every card view into nullable fields, and
 * initListener, which routes the back arrow and the four cards to onClick, before opening the
 * messages tab. Each tab switch goes through showSelectedFragment. That method swaps the
 * container's fragment with replaceFragment and then calls one of four styling methods, which
 * restyle all four cards through the shared view fields and mContext.
 */
package com.torvobex.transportmanager.activities.communications

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.fragments.communication_announcements.CommunicationAnnouncements
import com.torvobex.transportmanager.fragments.communication_emails.CommunicationEmails
import com.torvobex.transportmanager.fragments.communication_messages.CommunicationMessages
import com.torvobex.transportmanager.fragments.communication_notifications.CommunicationNotifications
import com.torvobex.transportmanager.utils.Constants

/**
 * The activity is its own click listener, so one onClick handles the back arrow and all four cards
 * by view id.
 */
class Communications : BaseActivity(), View.OnClickListener{

    /**
     * All view fields stay null until initView runs. A field is also null if its id is missing
     * from the layout, and the safe calls below then skip that view.
     */
    var navBack_iv: ImageView? = null
    var messages_cv: CardView? = null
    var notifications_cv: CardView? = null
    var announcements_cv: CardView? = null
    var emails_cv: CardView? = null

    /**
     * Each card has four layers: the _rl background, the _ll overlay that is hidden while the card
     * is selected, the _iv icon and the _tv label.
     */
    var messages_rl: RelativeLayout? = null
    var notifications_rl: RelativeLayout? = null
    var announcements_rl: RelativeLayout? = null
    var emails_rl: RelativeLayout? = null

    var messages_ll: LinearLayout? = null
    var notifications_ll: LinearLayout? = null
    var announcements_ll: LinearLayout? = null
    var emails_ll: LinearLayout? = null

    var messages_iv: ImageView? = null
    var notifications_iv: ImageView? = null
    var announcements_iv: ImageView? = null
    var emails_iv: ImageView? = null

    var messages_tv: TextView? = null
    var notifications_tv: TextView? = null
    var announcements_tv: TextView? = null
    var emails_tv: TextView? = null

    /**
     * The styling methods force-unwrap this with !!, so none of them may run before onCreate
     * assigns it.
     */
    var mContext: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_communications)

        // This has to come before showSelectedFragment below, which reaches mContext!! through the
        // styling methods.
        mContext = this

        // initListener only registers on fields that initView has filled. With the order reversed,
        // every safe call would see null and no listener would be set, with no error.
        initView()
        initListener()

        // Opens the messages tab on every onCreate. On recreation, replaceFragment clears the back
        // stack and puts a fresh CommunicationMessages in the container.
        showSelectedFragment(Constants.COMMUNICATIONS_MESSAGES)
    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)

        messages_cv = findViewById(R.id.messages_cv)
        notifications_cv = findViewById(R.id.notifications_cv)
        announcements_cv = findViewById(R.id.announcements_cv)
        emails_cv = findViewById(R.id.emails_cv)

        messages_rl = findViewById(R.id.messages_rl)
        notifications_rl = findViewById(R.id.notifications_rl)
        announcements_rl = findViewById(R.id.announcements_rl)
        emails_rl = findViewById(R.id.emails_rl)

        messages_ll = findViewById(R.id.messages_ll)
        notifications_ll = findViewById(R.id.notifications_ll)
        announcements_ll = findViewById(R.id.announcements_ll)
        emails_ll = findViewById(R.id.emails_ll)

        messages_iv = findViewById(R.id.messages_iv)
        notifications_iv = findViewById(R.id.notifications_iv)
        announcements_iv = findViewById(R.id.announcements_iv)
        emails_iv = findViewById(R.id.emails_iv)

        messages_tv = findViewById(R.id.messages_tv)
        notifications_tv = findViewById(R.id.notifications_tv)
        announcements_tv = findViewById(R.id.announcements_tv)
        emails_tv = findViewById(R.id.emails_tv)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)

        messages_cv?.setOnClickListener(this)
        notifications_cv?.setOnClickListener(this)
        announcements_cv?.setOnClickListener(this)
        emails_cv?.setOnClickListener(this)

    }

    /**
     * A null view gives a null id, and ids not listed here fall through the when, so those clicks
     * do nothing.
     */
    override fun onClick(view : View?) {
        when(view?.id){
            R.id.img_back -> {
                finish()
            }
            R.id.messages_cv -> {
                showSelectedFragment(Constants.COMMUNICATIONS_MESSAGES)
            }
            R.id.notifications_cv -> {
                showSelectedFragment(Constants.COMMUNICATIONS_NOTIFICATIONS)
            }
            R.id.announcements_cv -> {
                showSelectedFragment(Constants.COMMUNICATIONS_ANNOUNCEMENTS)
            }
            R.id.emails_cv -> {
                showSelectedFragment(Constants.COMMUNICATIONS_EMAILS)
            }

        }
    }

    /**
     * Compares the name as a string against the four Constants. For example, COMMUNICATIONS_EMAILS
     * creates a new CommunicationEmails, replaces the container with it and then runs
     * showEmailsSelected. A name that matches none of the four changes neither the fragment nor
     * the card styles.
     */
    fun showSelectedFragment(fragmentName : String){
        if(fragmentName == Constants.COMMUNICATIONS_MESSAGES){
            replaceFragment(CommunicationMessages())
            showMessagesSelected()
        }
        else if(fragmentName == Constants.COMMUNICATIONS_NOTIFICATIONS){
            replaceFragment(CommunicationNotifications())
            showNotificationsSelected()
        }
        else if(fragmentName == Constants.COMMUNICATIONS_EMAILS){
            replaceFragment(CommunicationEmails())
            showEmailsSelected()
        }
        else if(fragmentName == Constants.COMMUNICATIONS_ANNOUNCEMENTS){
            replaceFragment(CommunicationAnnouncements())
            showAnnouncementsSelected()
        }
    }

    /**
     * Each card has a fixed color: messages dash_theme5, notifications dash_theme4, announcements
     * dash_theme3 and emails dash_theme2. The selected card gets a drawable background and an icon
     * from the selected_ resources, and its label takes its own color. The other three get their
     * plain color as background, their normal icon and a white label. Because every method sets
     * all four cards, the result does not depend on which tab was selected before.
     */
    fun showMessagesSelected(){
        messages_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.drawable.selected_messages_com_bg))
        // INVISIBLE hides the overlay but keeps its space, so the card's layout does not shift
        // when it is selected.
        messages_ll?.setVisibility(View.INVISIBLE)
        messages_iv?.setImageResource(R.drawable.selected_communication_messages_icon)
        messages_tv?.setTextColor(mContext?.resources?.getColor(R.color.dash_theme5)!!)

        // The unselected cards get a color resource as their background, where the selected card
        // gets a drawable.
        notifications_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme4))
        notifications_ll?.setVisibility(View.VISIBLE)
        notifications_iv?.setImageResource(R.drawable.communiation_notification_icon)
        notifications_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        announcements_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme3))
        announcements_ll?.setVisibility(View.VISIBLE)
        announcements_iv?.setImageResource(R.drawable.communiation_announcements_icon)
        announcements_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        emails_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme2))
        emails_ll?.setVisibility(View.VISIBLE)
        emails_iv?.setImageResource(R.drawable.communiation_email_icon)
        emails_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

    }

    /**
     * Same pattern as showMessagesSelected, with notifications as the selected card and a
     * dash_theme4 label.
     */
    fun showNotificationsSelected(){
        notifications_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.drawable.selected_notification_com_bg))
        notifications_ll?.setVisibility(View.INVISIBLE)
        notifications_iv?.setImageResource(R.drawable.selected_communication_notifications_icon)
        notifications_tv?.setTextColor(mContext?.resources?.getColor(R.color.dash_theme4)!!)

        messages_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme5))
        messages_ll?.setVisibility(View.VISIBLE)
        messages_iv?.setImageResource(R.drawable.communiation_message_icon)
        messages_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        announcements_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme3))
        announcements_ll?.setVisibility(View.VISIBLE)
        announcements_iv?.setImageResource(R.drawable.communiation_announcements_icon)
        announcements_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        emails_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme2))
        emails_ll?.setVisibility(View.VISIBLE)
        emails_iv?.setImageResource(R.drawable.communiation_email_icon)
        emails_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)
    }

    /**
     * Same pattern, with announcements selected and its label in dash_theme3.
     */
    fun showAnnouncementsSelected(){
        announcements_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.drawable.selected_announcements_com_bg))
        announcements_ll?.setVisibility(View.INVISIBLE)
        announcements_iv?.setImageResource(R.drawable.selected_communication_announcements_icon)
        announcements_tv?.setTextColor(mContext?.resources?.getColor(R.color.dash_theme3)!!)

        messages_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme5))
        messages_ll?.setVisibility(View.VISIBLE)
        messages_iv?.setImageResource(R.drawable.communiation_message_icon)
        messages_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        notifications_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme4))
        notifications_ll?.setVisibility(View.VISIBLE)
        notifications_iv?.setImageResource(R.drawable.communiation_notification_icon)
        notifications_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        emails_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme2))
        emails_ll?.setVisibility(View.VISIBLE)
        emails_iv?.setImageResource(R.drawable.communiation_email_icon)
        emails_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

    }

    /**
     * Same pattern, with emails selected and its label in dash_theme2.
     */
    fun showEmailsSelected(){
        emails_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.drawable.selected_emails_com_bg))
        emails_ll?.setVisibility(View.INVISIBLE)
        emails_iv?.setImageResource(R.drawable.selected_communication_emails_icon)
        emails_tv?.setTextColor(mContext?.resources?.getColor(R.color.dash_theme2)!!)

        messages_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme5))
        messages_ll?.setVisibility(View.VISIBLE)
        messages_iv?.setImageResource(R.drawable.communiation_message_icon)
        messages_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        notifications_rl?.setBackground(ContextCompat.getDrawable(mContext!!,R.color.dash_theme4))
        notifications_ll?.setVisibility(View.VISIBLE)
        notifications_iv?.setImageResource(R.drawable.communiation_notification_icon)
        notifications_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)

        announcements_rl?.setBackground(ContextCompat.getDrawable(mContext!!, R.color.dash_theme3))
        announcements_ll?.setVisibility(View.VISIBLE)
        announcements_iv?.setImageResource(R.drawable.communiation_announcements_icon)
        announcements_tv?.setTextColor(mContext?.resources?.getColor(R.color.white)!!)
    }

    /**
     * Nothing happens if fragment is null or already visible. The instances that
     * showSelectedFragment passes are newly created and not yet added, so isVisible is false for
     * them. Any exception is printed and swallowed, and showSelectedFragment then goes on to
     * restyle the cards whether or not the swap succeeded.
     */
    fun replaceFragment(fragment: Fragment?) {
        try {
            if (fragment != null && !fragment.isVisible()) {
                val fragmentManager = supportFragmentManager
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry on the back stack, so
                // no earlier transaction is left to be restored.
                fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The replace is not added to the back stack, so pressing back leaves the activity
                // instead of stepping through earlier tabs. commit schedules the transaction and
                // does not run it immediately.
                fragmentManager
                    .beginTransaction().replace(R.id.communications_fl, fragment)
                    .commit()
            }
        } catch (exp: Exception) {
            exp.printStackTrace()
        }

    }

}
