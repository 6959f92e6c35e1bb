/*
 * Runs one UI or background action chosen by an integer code, casting the stored target to the
 * type that code expects. Most codes finish an activity, reset a flag, dismiss a progress dialog,
 * switch a filter tab, start the login or profile screen, show an empty list state or open a
 * dialog for a new sub-item. Others cancel a pending load, run a worker or a stored runnable once,
 * load the emoji font and report it to a callback, or send pause and stop events to a process
 * lifecycle registry. The creator must pair each code with a target of the matching type.
 */
package app.tasks

import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Trace
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.graphics.TypefaceCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.emoji2.text.MetadataRepo
import androidx.lifecycle.Lifecycle
import app.account.DataLoader
import app.account.SubItemLoader
import app.account.TransactionEditTask
import app.account.TransactionPicker
import app.adapter.RecordAdapter
import app.callbacks.ActionClickListener
import app.emoji.FontRequestWorker
import app.settings.PeriodFilterFragment
import app.settings.SettingsFragment
import app.state.LoadState
import app.state.ProcessLifecycleState
import app.ui.ItemAdapter
import app.ui.SelectionAdapter
import app.work.PendingRunnable
import app.work.TaskQueue
import app.work.Worker
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.auth.FirebaseAuth
import money.manager.budget.flivion.BackupActivity
import money.manager.budget.flivion.BuyPremiumActivity
import money.manager.budget.flivion.EditAccountActivity
import money.manager.budget.flivion.EditCategoryActivity
import money.manager.budget.flivion.EditProfileActivity
import money.manager.budget.flivion.EditSubAccountActivity
import money.manager.budget.flivion.EditSubCategoryActivity
import money.manager.budget.flivion.ExportActivity
import money.manager.budget.flivion.LoginActivity
import money.manager.budget.flivion.MainActivity
import money.manager.budget.flivion.R
import money.manager.budget.flivion.ViewAccountActivity
import money.manager.budget.flivion.ViewCategoryActivity

/**
 * Runs one of several small actions on [target]; [kind] selects the action.
 */
class DispatchTask(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Runnable {

    /**
     * Each branch casts target to the type its kind expects, so a kind paired with the wrong
     * target fails with ClassCastException; kinds 1 to 8, 10 and 11 just finish the matching
     * activity.
     */
    override fun run() {
        when (this.kind) {
            1 -> (this.target as BackupActivity).finish()
            2 -> (this.target as BuyPremiumActivity).finish()
            3 -> (this.target as EditAccountActivity).finish()
            4 -> (this.target as EditCategoryActivity).finish()
            5 -> (this.target as EditSubAccountActivity).finish()
            6 -> (this.target as EditSubCategoryActivity).finish()
            7 -> (this.target as ExportActivity).finish()
            8 -> (this.target as LoginActivity).finish()
            // Kind 9 only resets MainActivity's backPressedOnce flag to false and finishes
            // nothing.
            9 -> (this.target as MainActivity).backPressedOnce = false
            10 -> (this.target as ViewAccountActivity).finish()
            11 -> (this.target as ViewCategoryActivity).finish()
            12 -> {
                val selectionAdapter = this.target as SelectionAdapter
                // The progress dialog is dismissed first in both kinds 12 and 13; the account
                // dialog reopens only when autoClose is set, on a worker cast to TransactionPicker
                // here and TransactionEditTask in kind 13.
                selectionAdapter.progressDialog.dismiss()
                if (selectionAdapter.autoClose) {
                    (selectionAdapter.worker as TransactionPicker).showAccountDialog(true, false, false)
                }
            }
            13 -> {
                val selectionAdapter = this.target as SelectionAdapter
                selectionAdapter.progressDialog.dismiss()
                if (selectionAdapter.autoClose) {
                    (selectionAdapter.worker as TransactionEditTask).showAccountDialog(true, false, false)
                }
            }
            14 -> {
                // Kinds 14 and 15 reach the same PeriodFilterFragment through different adapters
                // and select tab 1 and tab 0 respectively, passing true to updateIndicator.
                val periodFilterFragment = (this.target as RecordAdapter).owner as PeriodFilterFragment
                val tabs = periodFilterFragment.binding.tabLayout
                tabs.selectTab(tabs.getTabAt(1), true)
            }
            15 -> {
                val periodFilterFragment = (this.target as ItemAdapter).hostOrDialog as PeriodFilterFragment
                val tabs = periodFilterFragment.binding.tabLayout
                tabs.selectTab(tabs.getTabAt(0), true)
            }
            17 -> {
                val settingsFragment = this.target as SettingsFragment
                // The signed-in check decides the destination: a null currentUser opens
                // LoginActivity, any user opens EditProfileActivity, both built from the
                // fragment's context.
                val firebaseAuth = FirebaseAuth.getInstance()
                val intent = if (firebaseAuth.currentUser == null) {
                    Intent(settingsFragment.context, LoginActivity::class.java)
                } else {
                    Intent(settingsFragment.context, EditProfileActivity::class.java)
                }
                settingsFragment.startActivity(intent)
            }
            18 -> {
                val loader = this.target as DataLoader
                val editActivity = loader.target as EditAccountActivity
                
                // Shows the empty state: the adapter is cleared, the loading indicator is hidden,
                // the empty view is shown and the count reads zero.
                editActivity.binding.recyclerView.setAdapter(null)
                editActivity.binding.loadingIndicator.setVisibility(View.GONE)
                editActivity.binding.emptyText.setVisibility(View.VISIBLE)
                editActivity.binding.titleText.setText("Accounts (0)")
            }
            19 -> {
                val loader = this.target as DataLoader
                val editActivity = loader.target as EditCategoryActivity
                
                editActivity.binding.recyclerView.setAdapter(null)
                editActivity.binding.loadingIndicator.setVisibility(View.GONE)
                editActivity.binding.emptyText.setVisibility(View.VISIBLE)
                
                // Any type other than exactly "income" gets the expense title, so in this empty
                // state the heading always ends in (0).
                if (editActivity.type.equals("income")) {
                    editActivity.binding.titleText.setText("Income Categories (0)")
                } else {
                    editActivity.binding.titleText.setText("Expense Categories (0)")
                }
            }
            20 -> {
                val loader = this.target as SubItemLoader
                val dialog = Dialog(loader.context)
                dialog.setContentView(R.layout.dialog_2)
                // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, giving a
                // full-width dialog sized to its content; the zero ColorDrawable is transparent so
                // the layout's own background shows.
                dialog.window!!.setLayout(-1, -2)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCancelable(true)
                dialog.findViewById<View>(R.id.fab2)!!.setBackgroundTintList(ColorStateList.valueOf(loader.color))
                // The explicit cast throws if the layout has no transf view, before the dialog is
                // shown.
                val titleInput = dialog.findViewById<TextInputEditText>(R.id.transf) as TextInputEditText
                (dialog.findViewById<TextView>(R.id.dtitle))!!.setText("New Sub Account")
                // ActionClickListener gets the loader, the input and the dialog, with kind 3 here
                // and 5 in the sub-category branch, so the same button layout serves both dialogs.
                dialog.findViewById<View>(R.id.fab2)!!.setOnClickListener(
                    ActionClickListener(loader, titleInput, dialog, 3)
                )
                dialog.show()
            }
            // Kind 21 builds the same dialog as kind 20 and differs only in its title and listener
            // kind.
            21 -> {
                val loader = this.target as SubItemLoader
                val dialog = Dialog(loader.context)
                dialog.setContentView(R.layout.dialog_2)
                dialog.window!!.setLayout(-1, -2)
                dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
                dialog.setCancelable(true)
                dialog.findViewById<View>(R.id.fab2)!!.setBackgroundTintList(ColorStateList.valueOf(loader.color))
                val titleInput = dialog.findViewById<TextInputEditText>(R.id.transf) as TextInputEditText
                (dialog.findViewById<TextView>(R.id.dtitle))!!.setText("New Sub Category")
                dialog.findViewById<View>(R.id.fab2)!!.setOnClickListener(
                    ActionClickListener(loader, titleInput, dialog, 5)
                )
                dialog.show()
            }
            22 -> {
                val taskQueue = this.target as TaskQueue
                val loadFuture = taskQueue.pendingRequest
                // A pending request is cancelled only while it is neither cancelled nor completed,
                // so repeated runs don't cancel twice; activeTask is cleared either way, even with
                // no pending request.
                if (loadFuture != null) {
                    val loadState = loadFuture.state as LoadState
                    if (!loadState.cancelled && !loadState.completed) {
                        loadFuture.cancel()
                    }
                }
                taskQueue.activeTask = null
            }
            // Kind 23 hands off to Worker.process; kind 25 asks the activity to rebuild its
            // options menu.
            23 -> (this.target as Worker).process()
            25 -> (this.target as ComponentActivity).invalidateMenu()
            26 -> {
                val holder = this.target as PendingRunnable
                val runnable = holder.runnable
                // The stored runnable runs at most once: it is cleared after running, so a later
                // run of this task finds null and does nothing; if run throws, it stays set.
                if (runnable != null) {
                    runnable.run()
                    holder.runnable = null
                }
            }
            28 -> {
                // Loads the emoji font and reports the metadata (or the failure) to the callback
                val fontRequestCompatWorker = this.target as FontRequestWorker
                // The callback is read under lock; a null callback means nothing is waiting, so
                // the font is not fetched at all.
                synchronized(fontRequestCompatWorker.lock) {
                    if (fontRequestCompatWorker.callback == null) {
                        return
                    }
                }
                try {
                    val fontInfo = fontRequestCompatWorker.retrieveFontInfo()
                    val statusCode = fontInfo.resultCode
                    if (statusCode == 2) {
                        synchronized(fontRequestCompatWorker.lock) {
                        }
                    }
                    // Any non-zero result code, including 2, becomes an exception that the catch
                    // below turns into an onFailed call.
                    if (statusCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($statusCode)")
                    }
                    val metadataRepo = try {
                        // The trace sections nest, and each finally closes the one it opened, so
                        // both end even when createFromFontInfo, mmap or MetadataRepo.create
                        // throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val fonts = arrayOf(fontInfo)
                        val typeface = TypefaceCompat.createFromFontInfo(fontRequestCompatWorker.context, null, fonts, 0)
                        val fontBytes = TypefaceCompatUtil.mmap(fontRequestCompatWorker.context, null, fontInfo.uri)
                        // Both the typeface and the mapped font bytes are needed to build the
                        // MetadataRepo; either one missing fails the load.
                        if (fontBytes == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            MetadataRepo.create(typeface, fontBytes)
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read again under lock, so if it has become null during
                    // loading the result is dropped.
                    synchronized(fontRequestCompatWorker.lock) {
                        val callback = fontRequestCompatWorker.callback
                        callback?.onLoaded(metadataRepo)
                    }
                    // cleanUp() runs on both the success path and the failure path.
                    fontRequestCompatWorker.cleanUp()
                } catch (throwable: Throwable) {
                    synchronized(fontRequestCompatWorker.lock) {
                        val callback = fontRequestCompatWorker.callback
                        callback?.onFailed(throwable)
                    }
                    fontRequestCompatWorker.cleanUp()
                }
            }
            // These kinds do nothing, so they never reach the lifecycle branch below.
            0, 16, 24, 27 -> {}
            else -> {
                // Every kind not listed above, including negatives and values over 28, treats the
                // target as ProcessLifecycleState.
                val processLifecycle = this.target as ProcessLifecycleState
                val registry = processLifecycle.registry
                // ON_PAUSE is always sent before ON_STOP. Because pauseSent is set just before the
                // second check, both events fire in one run when both counters are zero.
                if (processLifecycle.resumedCounter == 0) {
                    processLifecycle.pauseSent = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (processLifecycle.startedCounter == 0 && processLifecycle.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    processLifecycle.stopSent = true
                }
            }
        }
    }
}
