/*
 * A Runnable whose kind field picks one of four jobs, with the four Object fields holding that
 * job's arguments by position. Kinds 0 and 1 read a budget from a text input, store it on an
 * account or a category, save it through the controller's database, dismiss the dialog and post a
 * follow-up PickerTask. Kind 2 passes its four arguments to a FirestoreClient static method. Every
 * other kind looks up a transport backend by name, decorates the event, then persists and
 * schedules it inside a synchronization guard, logging failures instead of throwing them.
 * Arguments must match the casts for the chosen kind, or run throws ClassCastException.
 */
package app.account;

import android.app.Dialog;
import android.os.Handler;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.firestore.core.FirestoreClient;
import com.google.firebase.firestore.core.Query;

import java.util.List;
import java.util.logging.Logger;

import app.model.Account;
import app.model.CategoryItem;
import app.settings.PickerTask;
import app.tasks.SendContext;

public final class DeferredTask implements Runnable {
    /**
     * Only 0, 1 and 2 have their own branch; every other value, negative ones included, takes the
     * transport branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * kind is the last constructor argument, although it is the first field.
     */
    public DeferredTask(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DetailController detailController = (DetailController) first;
                detailController.getClass();
                TextInputEditText budgetInput = (TextInputEditText) second;
                Account account = (Account) third;
                // A trimmed value of exactly "." or an empty field stores 0.0. Otherwise the
                // trimmed text is parsed, so " 12.5 " stores 12.5.
                account.monthlyBudget = (budgetInput.getText().toString().trim().equals(".") || budgetInput.getText().toString().isEmpty()) ? 0.0 : Double.parseDouble(budgetInput.getText().toString().trim());
                // The budget is set on the object before the update, so the database write carries
                // the new value.
                detailController.database.updateAccount(account);
                ((Dialog) fourth).dismiss();
                // new Handler() binds to the looper of the thread running this task, so the
                // PickerTask runs on a later pass after the dialog is gone.
                new Handler().post(new PickerTask(detailController, 1));
                break;
            case 1:
                DetailController categoryController = (DetailController) first;
                categoryController.getClass();
                TextInputEditText categoryBudgetInput = (TextInputEditText) second;
                CategoryItem categoryItem = (CategoryItem) third;
                // Same parsing rule as kind 0, applied to the category's budget.
                categoryItem.monthlyBudget = (categoryBudgetInput.getText().toString().trim().equals(".") || categoryBudgetInput.getText().toString().isEmpty()) ? 0.0 : Double.parseDouble(categoryBudgetInput.getText().toString().trim());
                categoryController.database.updateCategory(categoryItem);
                ((Dialog) fourth).dismiss();
                new Handler().post(new PickerTask(categoryController, 1));
                break;
            case 2:
                // The fields are passed unchanged and in order: client, query, list, completion
                // source.
                FirestoreClient.k((FirestoreClient) first, (Query) second, (List) third, (TaskCompletionSource) fourth);
                break;
            default:
                // Looks up the transport backend for the event and schedules it
                TransportContext transportContext = (TransportContext) second;
                TransportScheduleCallback callback = (TransportScheduleCallback) third;
                EventInternal event = (EventInternal) fourth;
                // In this branch, first holds the SendContext that owns the registry, guard, event
                // store and scheduler.
                SendContext sendContext = (SendContext) first;
                sendContext.getClass();
                Logger logger = Logger.getLogger(TransportRuntime.class.getName());
                try {
                    TransportBackend backend = sendContext.backendRegistry.get(transportContext.getBackendName());
                    // With no backend for the name, the only effect is a warning: the event is
                    // neither persisted nor scheduled.
                    if (backend == null) {
                        String message = "Transport backend '" + transportContext.getBackendName() + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                    } else {
                        EventInternal decoratedEvent = backend.decorate(event);
                        SynchronizationGuard guard = sendContext.guard;
                        // Persisting and scheduling share one critical section, so both happen
                        // together under the guard.
                        SynchronizationGuard.CriticalSection sendTask = () -> {
                            sendContext.eventStore.persist(transportContext, decoratedEvent);
                            sendContext.workScheduler.schedule(transportContext, 1);
                            return null;
                        };
                        guard.runCriticalSection(sendTask);
                    }
                    callback.getClass();
                    break;
                } catch (Exception e) {
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.getClass();
                    break;
                }
        }
    }
}
