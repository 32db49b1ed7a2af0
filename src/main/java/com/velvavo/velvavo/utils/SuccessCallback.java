package com.velvavo.velvavo.utils;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.inappmessaging.CampaignAnalytics;

public final class SuccessCallback implements OnSuccessListener {

    public final Object target;
    public final Object arg;
    public final Object callback;
    public final int kind;

    /**
     * Callback di successo
     *
     * @param kind 0 se è cosmetic buy, 1 se è cosmetic selection, 2 se è una continuation su task,
     *             altrimenti invio di analytics
     */
    public SuccessCallback(Object target, Object arg, Object callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 0:
                CosmeticPurchaseCallback cosmeticPurchaseCallback = (CosmeticPurchaseCallback) callback;
                CurrencyUtils.onBuyCosmeticSuccess((SharedPreferences) target, (String) arg, cosmeticPurchaseCallback,
                        (Integer) o);
                break;
            case 1:
                CosmeticSelectCallback cosmeticSelectCallback = (CosmeticSelectCallback) callback;
                CurrencyUtils.onSetCosmeticSuccess((SharedPreferences) target, (String) arg, cosmeticSelectCallback,
                        (Void) o);
                break;
            case 2:
                SuccessContinuation continuation = (SuccessContinuation) target;
                TaskCompletionSource<Object> completionSource = (TaskCompletionSource<Object>) arg;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) callback;
                oa.m_2 result = (oa.m_2) o;

                Task<Object> continueTask;
                try {
                    continueTask = continuation.then(result);
                } catch (RuntimeExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        completionSource.setException((Exception) e.getCause());
                    } else {
                        completionSource.setException(e);
                    }
                    return;
                } catch (Exception e) {
                    completionSource.setException(e);
                    return;
                }
                continueTask.addOnSuccessListener(r -> completionSource.setResult(r));
                continueTask.addOnFailureListener(e -> completionSource.setException(e));
                continueTask.addOnCanceledListener(() -> cancellationTokenSource.cancel());
                break;
            default:
                String token = (String) o;
                s9.b0_2 metricsClient = (s9.b0_2) target;
                i9.u eventType = (i9.u) s9.b0_2.h.get((i9.f0_2) callback);
                w9.h_2 campaign = (w9.h_2) arg;
                i9.b builder = metricsClient.a(campaign, token);
                builder.e(eventType);
                byte[] eventBytes = ((CampaignAnalytics) builder.build()).toByteArray();
                metricsClient.a.b(eventBytes);
                break;
        }
    }
}
