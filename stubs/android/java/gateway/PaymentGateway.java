/*
 * A plain stand-in for the payment gateway SDK, which is not served; no billing service is rebuilt
 * here. It takes an order and always answers unpaid: STATUS "TXN_FAILURE" and no checksum. Only
 * test code may replace the processor, e.g. to answer paid.
 */
package gateway;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public final class PaymentGateway {

    public interface Callback {
        void onTransactionResponse(Bundle response);
    }

    public interface Processor {
        Bundle process(Map<String, String> order);
    }

    /** Turns an order into the gateway's answer; as shipped the answer is always unpaid. */
    public static Processor processor = new Processor() {
        @Override
        public Bundle process(Map<String, String> order) {
            Bundle response = new Bundle();
            response.putString("STATUS", "TXN_FAILURE");
            return response;
        }
    };

    /** Answers on the main looper, as the SDK does after its payment screen closes. */
    public static void startTransaction(final Map<String, String> order, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onTransactionResponse(processor.process(order));
            }
        });
    }
}
