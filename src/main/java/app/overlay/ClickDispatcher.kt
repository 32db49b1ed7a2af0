/*
 * Routes one click to one of many handlers by the integer action code: each branch casts the
 * stored target to the type it expects and then calls into it, passing the clicked view where the
 * handler takes one. The listener keeps no state of its own beyond its two constructor fields, so
 * it can be reused for any number of clicks. Each action code must be paired with a target of the
 * matching type, or the cast throws ClassCastException when the click happens. Any code outside 0
 * to 28 falls to the last branch, which expects a PrivacySheetData.
 */
package app.overlay

import actions.ActionHandler
import actions.MenuItemClickListener
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.widget.VideoView
import androidx.appcompat.widget.PopupMenu
import app.bridge.IndexListener
import binding.BindingContext
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.appodeal.ads.adapters.iab.unified.VideoPlayerActivity
import com.appodeal.ads.c5_2
import com.google.android.material.textfield.t_2
import com.google.firebase.messaging.r_2
import com.velvavo.velvavo.dialogs.NoInternetDialog
import com.velvavo.velvavo.in_app_purchases.GPMarketActivity
import com.velvavo.velvavo.utils.AppUpdateHelper
import com.my.target.k9_2
import com.my.target.w8_2
import com.my.target.x_2
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.smaato.sdk.richmedia.widget.ClosableView
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import io.bidmachine.PrivacySheetData
import io.bidmachine.media3.ui.PlayerControlView
import io.bidmachine.media3.ui.f0_2
import io.bidmachine.media3.ui.m_2
import io.bidmachine.nativead.view.NativeAdOverlayContainer
import model.MenuItemModel
import picker.ListPickerView

/**
 * Shared click listener; [action] selects which handler runs for [target].
 */
class ClickDispatcher(
    @JvmField val target: Any?,
    @JvmField val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Every branch returns right after its work, so exactly one handler runs per click.
        when (action) {
            0 -> {
                val binder = target as OverlayBinder

                val stateHolder = binder.stateHolder
                val state = stateHolder.state as OverlayState

                // Publishes a new state built by copy with true as its first argument, so
                // listeners of stateHolder see a change instead of an in-place mutation.
                stateHolder.setState(state.copy(true))

                return
            }
            1 -> {
                val dialogComponent = target as ListPickerView
                // H runs only when a payload is present; with no payload the dialog still opens.
                if (dialogComponent.payload != null) {
                    com.bumptech.glide.f_2.H(dialogComponent, dialogComponent.payload!!)
                }
                // Moves the list selection to the first item after any headers before showing, so
                // a reopened picker starts at the top rather than where it was left.
                dialogComponent.dialog.listView?.setSelectionAfterHeaderView()
                dialogComponent.dialog.show()
                return
            }
            2 -> {
                MaxNativeAdView.b(target as MaxNativeAd, view)
                return
            }
            3 -> {
                val vp = target as VideoPlayerActivity

                val video: VideoView? = vp.c
                // Takes the playback position only while the video is actually playing; a paused,
                // stopped or missing video reports 0, so a video paused at 12000 ms still passes 0
                // to b.
                val position =
                    if (video != null && video.isPlaying)
                        video.currentPosition
                    else
                        0

                // The safe call skips reporting when d is null, but the UI-thread work below still
                // runs.
                vp.d?.b(position, false)

                // Posts IndexListener with code 29 to run on the activity's UI thread after the
                // position is reported.
                vp.runOnUiThread(IndexListener(vp, 29))

                return
            }
            4 -> {
                val listener = target as c5_2
                listener.e.invoke()
                return
            }
            5 -> {
                val layout = target as com.google.android.material.textfield.c
                val editText = layout.i
                // With no edit text attached the click does nothing, and q is not called.
                if (editText != null) {
                    // Clears the text in place on its Editable, and q runs afterwards so it sees
                    // the emptied field.
                    editText.text?.clear()
                    layout.q()
                }

                return
            }
            6 -> {
                (target as com.google.android.material.textfield.h_2).u()
                return
            }
            7 -> {
                val layout = target as t_2

                val editText = layout.f
                if (editText != null) {
                    // save selection
                    val selection = editText.selectionEnd

                    // toggle password masking
                    if (layout.f?.transformationMethod is PasswordTransformationMethod) {
                        // A masked field becomes plain text by removing the transformation; any
                        // other state, including plain text, becomes masked.
                        layout.f.transformationMethod = null
                    } else {
                        layout.f.transformationMethod =
                            PasswordTransformationMethod.getInstance()
                    }

                    // restore selection
                    if (selection >= 0) {
                        layout.f.setSelection(selection)
                    }

                    layout.q()
                }

                return
            }
            8 -> {
                NoInternetDialog.handleClick(target as NoInternetDialog, view)
                return
            }
            9 -> {
                GPMarketActivity.handleClick(target as GPMarketActivity, view)
                return
            }
            10 -> {
                AppUpdateHelper.handleClick(target as AppUpdateHelper, view)
                return
            }
            11 -> {
                // The target is cast as nullable, so a null target makes this click do nothing.
                val callback = target as com.moloco.sdk.internal.publisher.nativead.b?
                if (callback != null) {
                    callback.invoke()
                }
                return
            }
            12 -> {
                val privacyOwner = target as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.g_2
                privacyOwner.b.a("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
                return
            }
            13 -> {
                SmaatoSdkViewDelegate.b(target as SmaatoSdkViewDelegate, view)
                return
            }
            14 -> {
                WatermarkImageButton.a(target as WatermarkImageButton, view)
                return
            }
            15 -> {
                NativeAdRendererImpl.b(target as NativeAdRendererImpl, view)
                return
            }
            16 -> {
                RendererHelper.b(view, target as Runnable)
                return
            }
            17 -> {
                ClosableView.a(target as ClosableView, view)
                return
            }
            18 -> {
                IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)
                return
            }
            19 -> {
                (target as com.my.target.d).a(view)
                return
            }
            20 -> {
                (target as k9_2).a(view)
                return
            }
            21 -> {
                (target as w8_2).a(view)
                return
            }
            22 -> {
                (target as x_2).a(view)
                return
            }
            23 -> {
                val owner = target as r_2

                // The popup is anchored to the clicked view and opens aligned to its bottom-left.
                val popupMenu = PopupMenu(view.context, view, Gravity.BOTTOM or Gravity.LEFT)

                // When f is null, no items are added and an empty popup is still shown.
                val privacyWrapper = owner.f as com.smaato.sdk.core.remoteconfig.publisher.b?

                if (privacyWrapper != null) {
                    val resolver = privacyWrapper.c_3 as BindingContext

                    val optSet = resolver.view
                    val menu = popupMenu.menu

                    for (item in privacyWrapper.d_3 as List<MenuItemModel>) {
                        // The menu size is read before adding, so it is the new item's index: the
                        // third model gets index 2 in its MenuItemClickListener.
                        val size = menu.size()
                        // Each title is evaluated against the same expression resolver that the
                        // item's click listener receives.
                        menu.add(item.text.evaluate(resolver.expressionResolver) as CharSequence?)
                            .setOnMenuItemClickListener(
                                MenuItemClickListener(
                                    optSet,
                                    item,
                                    resolver.expressionResolver,
                                    privacyWrapper.e_3 as ActionHandler,
                                    size
                                )
                            )
                    }
                }

                // Shown in both cases, after all items have been added.
                popupMenu.show()
                return
            }
            24 -> {
                PlayerControlView.b(target as PlayerControlView, view)
                return
            }
            25 -> {
                io.bidmachine.media3.ui.j_2.g(target as io.bidmachine.media3.ui.j_2, view)
                return
            }
            26 -> {
                m_2.a(target as m_2, view)
                return
            }
            27 -> {
                io.bidmachine.media3.ui.p_2.g(target as io.bidmachine.media3.ui.p_2, view)
                return
            }
            28 -> {
                f0_2.c(target as f0_2, view)
                return
            }
            else -> {
                // Catch-all for every unlisted code, which assumes the target is a
                // PrivacySheetData.
                NativeAdOverlayContainer.a(target as PrivacySheetData, view)
                return
            }
        }
    }
}
