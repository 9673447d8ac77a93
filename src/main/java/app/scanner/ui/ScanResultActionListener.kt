/*
 * Handles taps on the scan result screen, and the action number fixed at construction decides what
 * a click does. 0 goes back, 2 copies and 3 shares activity.resultText, and 1 hands the scanned
 * content to another app chosen by activity.resultType: link types open as views, while SMS,
 * Wi-Fi, email, calendar event and contact payloads are parsed into a matching intent or network
 * request. Any other number opens search history, either directly or through
 * activity.openSearchHistory(), depending on how long ago AppState.lastInterTime was. The share
 * and open actions call AppOpenManager.disableAppResumeWithActivity for ScanResultActivity before
 * leaving the app.
 */
package app.scanner.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.provider.CalendarContract
import android.provider.ContactsContract
import app.ads.AppState
import android.util.Log
import android.view.View
import android.widget.Toast
import app.data.EventParser
import app.mecard.MeCardParser
import app.qr.NetworkWatcher
import app.qr.QrUtilsKt.parseDateToMillis
import app.qr.QrUtilsKt.parseMatMsg
import app.ui.binding.ActivityScanResultBinding
import app.util.CommonUtils
import app.vcard.VCardParser
import com.nlbn.ads.util.AppOpenManager
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import java.util.Locale

/**
 * One instance serves one button, and action is never reassigned, so a given listener always
 * performs the same action on every click.
 */
class ScanResultActionListener(
    private val activity: ScanResultActivity,
    private val action: Int
) : View.OnClickListener {
    /**
     * The clicked view is not read; all input comes from the activity's resultText, resultType and
     * scanResult, and AppState for the history case.
     */
    override fun onClick(view: View) {
        when (action) {
            // Back
            0 -> {
                // Uses the activity's own back handling, so this button behaves like the system
                // back key.
                activity.onBackPressed()
            }

            // Copy the result text
            2 -> {
                // The label "Copied Text" only describes the clip; the value placed on the
                // clipboard is resultText, and the toast shows the Copied string.
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip =
                    ClipData.newPlainText("Copied Text", activity.resultText)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.Copied), Toast.LENGTH_SHORT)
                    .show()
            }

            // Share the result text
            3 -> {
                val sendIntent = Intent()
                sendIntent.setAction(Intent.ACTION_SEND)
                // The text goes out as EXTRA_TEXT with type text/plain, so any app that accepts
                // plain-text shares can appear in the chooser.
                sendIntent.putExtra(Intent.EXTRA_TEXT, activity.resultText)
                sendIntent.setType("text/plain")
                // disableAppResumeWithActivity is called for ScanResultActivity before leaving for
                // the share target, and the ad frame is made INVISIBLE, which hides it but keeps
                // its space in the layout.
                AppOpenManager.getInstance().disableAppResumeWithActivity(
                    ScanResultActivity::class.java
                )
                (activity.binding as ActivityScanResultBinding).frAds.visibility =
                    View.INVISIBLE
                // With a null title, createChooser shows the system's default chooser title.
                activity.startActivity(Intent.createChooser(sendIntent, null))
            }

            // Open the action that fits the result type
            1 -> {
                // This runs for every result type, including a type with no branch below, where it
                // is the only thing that happens.
                AppOpenManager.getInstance().disableAppResumeWithActivity(
                    ScanResultActivity::class.java
                )
                // Link types open resultText, while LOCATION, SMS, WIFI, EMAIL, EVENT and CONTACT
                // parse scanResult instead.
                when (activity.resultType) {
                    "WEB" -> {
                        var url = activity.resultText
                        // WEB, YOUTUBE, INSTAGRAM, APPLICATION, TIKTOK and FACEBOOK all take this
                        // same path: resultText becomes the URI of an ACTION_VIEW intent, so the
                        // URI's scheme and host decide which app opens it.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "YOUTUBE" -> {
                        var url = activity.resultText
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "INSTAGRAM" -> {
                        var url = activity.resultText
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "APPLICATION" -> {
                        var url = activity.resultText
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "LOCATION" -> {
                        var query =
                            activity.scanResult.lowercase(Locale.ROOT).substringAfter("?q=")
                        var STR_GEO = "geo:"
                        // Example: "GEO:40.7,-74.0?q=cafe" lowercases to "geo:40.7,-74.0?q=cafe",
                        // substringAfter gives "40.7,-74.0?q=cafe" and substringBefore gives
                        // "40.7,-74.0"; without a "geo:" prefix substringAfter returns the whole
                        // lowercased text.
                        val userLocationStr = activity.scanResult.lowercase(Locale.ROOT)
                            .substringAfter(STR_GEO)
                            .substringBefore("?")
                        // The coordinates fill both the path and the q parameter, giving
                        // "geo:40.7,-74.0?q=40.7,-74.0", so text that followed ?q= in the scan is
                        // not used.
                        val uriString = "geo:$userLocationStr?q=$userLocationStr"
                        val gmmIntentUri = Uri.parse(uriString)

                        // Construct the Intent
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        activity.startActivity(mapIntent)
                    }

                    "SMS" -> {
                        // Example: "SMSTO:5551234:Hello" splits into [SMSTO, 5551234, Hello], so
                        // data[1] is the number and data[2] the body, which keeps any further ':'.
                        val data = activity.scanResult.split(":", limit = 3)
                        // The number goes into an smsto: URI, so ACTION_SENDTO targets messaging
                        // apps, and the body travels separately in the sms_body extra.
                        val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + if (!data.isEmpty()) data[1] else ""))

                        // Set the default message content
                        if (data.size >= 3) {
                            smsIntent.putExtra("sms_body", data[2])
                        }

                        // Start the activity
                        activity.startActivity(smsIntent)
                    }

                    "WIFI" -> {
                        // CommonUtils.parseWifiQr supplies ssid, password and security, and both
                        // branches below dereference its result with !!.
                        val scanResultWifi =
                            activity.scanResult
                        val parseWifiQr =
                            CommonUtils.parseWifiQr(scanResultWifi)
                        // Android 10 (API 29, Q) and later use a WifiNetworkSpecifier request
                        // through ConnectivityManager; older versions add a saved network through
                        // WifiManager.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            val connectivityManager =
                                activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            // On this path a password is set as a WPA2 passphrase; an open
                            // network (nopass or no password) is requested without one.
                            val wifiNetworkSpecifier =
                                WifiNetworkSpecifier.Builder().setSsid(
                                    parseWifiQr!!.ssid
                                )
                                    .apply { if (parseWifiQr.security != "nopass" && !parseWifiQr.password.isNullOrEmpty()) setWpa2Passphrase(parseWifiQr.password) }
                                    .setSsidPattern(
                                        PatternMatcher(
                                            parseWifiQr.ssid,
                                            PatternMatcher.PATTERN_PREFIX
                                        )
                                    ).build()
                            // NET_CAPABILITY_INTERNET is removed from the request, so a Wi-Fi
                            // network without internet access still satisfies it; NetworkWatcher
                            // is the callback for the request.
                            connectivityManager.requestNetwork(
                                NetworkRequest.Builder().addTransportType(
                                    NetworkCapabilities.TRANSPORT_WIFI
                                ).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                                    .setNetworkSpecifier(wifiNetworkSpecifier).build(),
                                NetworkWatcher()
                            )
                        } else {
                            val wifiManager =
                                activity.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
                            val wifiConfig = WifiConfiguration()
                            // WifiConfiguration takes a text SSID and key wrapped in double
                            // quotes, so an ssid of Home is stored as "Home" with the quotes.
                            wifiConfig.SSID = "\"" + parseWifiQr!!.ssid + "\""
                            wifiConfig.preSharedKey = "\"" + parseWifiQr.password + "\""
                            // WEP and nopass both map to KeyMgmt.NONE; a WEP key fills the first key
                            // slot. Any other authType returns before addNetwork, so no network is
                            // added or changed.
                            when (parseWifiQr.security) {
                                "WEP" -> {
                                    wifiConfig.allowedKeyManagement
                                        .set(WifiConfiguration.KeyMgmt.NONE)
                                    // The quoted password is reused as WEP key 0, and
                                    // wepTxKeyIndex 0 makes that slot the key used for sending.
                                    wifiConfig.wepKeys[0] = wifiConfig.preSharedKey
                                    wifiConfig.wepTxKeyIndex = 0
                                }

                                "WPA" -> {
                                    wifiConfig.allowedKeyManagement
                                        .set(WifiConfiguration.KeyMgmt.WPA_PSK)
                                }

                                "nopass" -> {
                                    wifiConfig.allowedKeyManagement
                                        .set(WifiConfiguration.KeyMgmt.NONE)
                                }

                                else -> return
                            }
                            // addNetwork stores the configuration and returns its id; disconnect,
                            // then enableNetwork with true selects that id, setWifiEnabled turns
                            // Wi-Fi on, and reconnect starts connecting.
                            val netId = wifiManager.addNetwork(wifiConfig)
                            wifiManager.disconnect()
                            wifiManager.enableNetwork(netId, true)
                            wifiManager.setWifiEnabled(true)
                            wifiManager.reconnect()
                        }
                    }

                    "EMAIL" -> {
                        // The trimmed, lowercased copy is only used for the prefix tests; the
                        // original scanResult is what gets parsed, so case in the address and text
                        // is kept; text with neither prefix does nothing.
                        var content = activity.scanResult.trim().lowercase(Locale.ROOT)
                        if(content.startsWith("mailto:")){
                            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse(activity.scanResult))

                            // Start the email client app
                            activity.startActivity(intent)
                        }
                        if (content.startsWith("matmsg:")) {
                            // The parsed map is read under the keys TO, SUB and BODY, and each
                            // value is URL-encoded into a mailto URI.
                            val arrRead = parseMatMsg(activity.scanResult) as Map<String, String>?
                            val composeMail = Intent(Intent.ACTION_SENDTO)
                            val uriText =
                                "mailto:" + Uri.encode(
                                    arrRead!!["TO"]
                                ) + "?subject=" + Uri.encode(arrRead["SUB"]) + "&body=" + Uri.encode(arrRead["BODY"])
                            val uri: Uri = Uri.parse(uriText)
                            composeMail.setData(uri)
                            // The ACTION_SEND intent carries the fields as extras, and making
                            // composeMail its selector resolves the chooser through the mailto:
                            // ACTION_SENDTO intent, so only apps that handle mailto are offered.
                            val sendMail = Intent(Intent.ACTION_SEND)
                            sendMail.putExtra(Intent.EXTRA_EMAIL, arrayOf(arrRead["TO"]))
                            sendMail.putExtra(Intent.EXTRA_SUBJECT, arrRead["SUB"])
                            sendMail.putExtra(Intent.EXTRA_TEXT, arrRead["BODY"])
                            sendMail.selector = composeMail
                            val chooser = Intent.createChooser(sendMail, "Send email")
                            activity.startActivity(chooser)
                        }
                    }

                    "TIKTOK" -> {
                        var url = activity.resultText
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "EVENT" -> {
                        // ACTION_EDIT with the calendar event item MIME type opens a new-event
                        // editor, and each extra below is added only when its parsed field has
                        // text.
                        val intent = Intent(Intent.ACTION_EDIT)
                        intent.type = "vnd.android.cursor.item/event"

                        // EventParser.parse reads the raw scanResult, and the next line
                        // dereferences its result with !!.
                        val calendarEvent = EventParser.parse(activity.scanResult)

                        // Set the event title
                        if (!calendarEvent!!.title.isNullOrEmpty()) {
                            intent.putExtra(CalendarContract.Events.TITLE, calendarEvent.title)
                        }

                        // Set the event location
                        if (!calendarEvent.location.isNullOrEmpty()) {
                            intent.putExtra(CalendarContract.Events.EVENT_LOCATION, calendarEvent.location)
                        }

                        // Set the event start time
                        if (!calendarEvent.dtStart.isNullOrEmpty()) {
                            // parseDateToMillis turns the dtStart text into the millisecond value
                            // that the begin and end time extras take; dtEnd goes through the same
                            // conversion.
                            intent.putExtra(
                                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                                parseDateToMillis(calendarEvent.dtStart!!)
                            )
                        }

                        // Set the event end time
                        if (!calendarEvent.dtEnd.isNullOrEmpty()) {
                            val parse = parseDateToMillis(calendarEvent.dtEnd!!)
                            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, parse)
                        }

                        // Set the event description
                        if (!calendarEvent.description.isNullOrBlank()) {
                            intent.putExtra(CalendarContract.Events.DESCRIPTION, calendarEvent.description)
                        }

                        // Start the calendar app activity
                        activity.startActivity(intent)

                    }

                    "CONTACT" -> {
                        // ACTION_INSERT with Contacts.CONTENT_TYPE opens a new-contact form filled
                        // from the extras; if the scan starts with neither prefix, the intent is
                        // started with no type and no extras.
                        val addContactIntent =
                            Intent(Intent.ACTION_INSERT)

                        // Set the contact frame from the scan result

                        val mContactFrame: String = activity.scanResult

                        // Both the "begin:vcard" and "mecard:" prefixes are matched ignoring case.
                        if (mContactFrame.startsWith("begin:vcard", true)) {
                            // Vcard
                            addContactIntent.type = ContactsContract.Contacts.CONTENT_TYPE
                            val contactInfo = VCardParser.parse(activity.scanResult)
                            // Name
                            if (!contactInfo!!.name.isNullOrEmpty()) {
                                addContactIntent.putExtra(
                                    ContactsContract.Intents.Insert.NAME,
                                    contactInfo.name
                                )
                            }
                            // Company
                            if (!contactInfo.company.isNullOrEmpty()) {
                                addContactIntent.putExtra(
                                    ContactsContract.Intents.Insert.COMPANY,
                                    contactInfo.company
                                )
                            }
                            // Phone
                            if (!contactInfo.telephones.isNullOrEmpty()) {
                                // Only list positions 0, 1 and 2 map to PHONE, SECONDARY_PHONE and
                                // TERTIARY_PHONE; later entries match no branch and are ignored.
                                // The slot comes from indexOf, so with ["111","222","111"] the
                                // third entry resolves to 0 and writes PHONE again, and
                                // TERTIARY_PHONE stays unset.
                                for (contact in contactInfo.telephones!!) {
                                    when (contactInfo.telephones!!.indexOf(contact)) {
                                        0 -> addContactIntent.putExtra(
                                            ContactsContract.Intents.Insert.PHONE,
                                            contact
                                        )

                                        1 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.SECONDARY_PHONE,
                                                contact
                                            )
                                        }

                                        2 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.TERTIARY_PHONE,
                                                contact
                                            )
                                        }
                                    }
                                }
                            }
                            // Email
                            if (!contactInfo.emails.isNullOrEmpty()) {
                                // Emails fill EMAIL, SECONDARY_EMAIL and TERTIARY_EMAIL by the
                                // same indexOf rule as the phones, so a repeated address lands in
                                // its first slot again.
                                for (contact in contactInfo.emails!!) {
                                    when (contactInfo.emails!!.indexOf(contact)) {
                                        0 -> addContactIntent.putExtra(
                                            ContactsContract.Intents.Insert.EMAIL,
                                            contact
                                        )

                                        1 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.SECONDARY_EMAIL,
                                                contact
                                            )
                                        }

                                        2 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.TERTIARY_EMAIL,
                                                contact
                                            )
                                        }
                                    }
                                }
                            }
                            // Address
                            if (!contactInfo.address.isNullOrEmpty()) {
                                addContactIntent.putExtra(
                                    ContactsContract.Intents.Insert.POSTAL,
                                    contactInfo.address
                                )
                            }
                            // IM Instant Messager
                            if (!contactInfo.im.isNullOrEmpty()) {
                                addContactIntent.putExtra(ContactsContract.Intents.Insert.IM_HANDLE, contactInfo.im)
                            }
                        } else if (mContactFrame.startsWith(
                                "mecard:",
                                true
                            )
                        ) {
                            addContactIntent.type = ContactsContract.Contacts.CONTENT_TYPE
                            // The MeCard branch gives a single email but a list of phones, and the
                            // phones are mapped to the three slots in the same way as in the vCard
                            // branch.
                            val contactInfo = MeCardParser.parse(
                                mContactFrame
                            )
                            // Name
                            if (!contactInfo!!.name.isNullOrEmpty()) {
                                addContactIntent
                                    .putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.name)
                            }
                            // Address
                            if (!contactInfo.address.isNullOrEmpty()) {
                                addContactIntent.putExtra(
                                    ContactsContract.Intents.Insert.POSTAL,
                                    contactInfo.address
                                )
                            }
                            // Email
                            if (!contactInfo.email.isNullOrEmpty()) {
                                addContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, contactInfo.email)
                            }
                            // Phone
                            if (!contactInfo.phones.isNullOrEmpty()) {

                                for (contact in contactInfo.phones!!) {
                                    when (contactInfo.phones!!.indexOf(contact)) {
                                        0 -> addContactIntent.putExtra(
                                            ContactsContract.Intents.Insert.PHONE,
                                            contact
                                        )

                                        1 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.SECONDARY_PHONE,
                                                contact
                                            )
                                        }

                                        2 -> {
                                            addContactIntent.putExtra(
                                                ContactsContract.Intents.Insert.TERTIARY_PHONE,
                                                contact
                                            )
                                        }
                                    }
                                }
                            }
                            // IM Instant Messager
                            if (!contactInfo.im.isNullOrEmpty()) {
                                addContactIntent.putExtra(
                                    ContactsContract.Intents.Insert.IM_HANDLE,
                                    contactInfo.im
                                )
                            }
                        }
                        // Start the add contact activity
                        activity.startActivity(addContactIntent)
                    }

                    "FACEBOOK" -> {
                        var url = activity.resultText
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        activity.startActivity(intent)
                    }

                    "X", "SPOTIFY", "WHATSAPP" -> {
                        // These three types share one branch that does the same as the other link
                        // types: resultText opened with ACTION_VIEW.
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.resultText)))
                    }
                }
            }

            // Search history, directly or through openSearchHistory() depending on the elapsed time
            else -> {
                // A zero AppState.lastInterTime goes straight to openSearchHistory(). Otherwise the time since
                // AppState.lastInterTime is compared with AppState.interInterval in milliseconds.
                if (AppState.lastInterTime.toInt() == 0) {
                    activity.openSearchHistory()
                } else {
                    val timeoutMillis = AppState.interInterval
                    // Example: if AppState.lastInterTime was 1,000 ms ago and AppState.interInterval is 30,000, timeShow is false
                    // and SearchHistoryActivity opens directly.
                    val timeShow = System.currentTimeMillis() - AppState.lastInterTime > timeoutMillis

                    Log.d("qrlog", "timeShowInterready:$timeoutMillis")
                    // The comparison is strict, so with an interval of 30,000 exactly 30,000 ms
                    // elapsed still counts as within the interval and takes this direct path.
                    if (!timeShow) {
                        val intent = Intent(
                            activity,
                            SearchHistoryActivity::class.java
                        )
                        // The direct path opens SearchHistoryActivity with TYPE set to an empty
                        // string.
                        intent.putExtra("TYPE", "")
                        activity.startActivity(intent)
                    } else {
                        activity.openSearchHistory()
                    }
                }
            }
        }
    }
}
