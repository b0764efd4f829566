/*
 * AdListener with every callback left empty, so the anonymous subclasses in Backs and Clock can
 * call super before their own handling without side effects.
 */
package naveen.durgaclock;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class ToastAdListener extends AdListener {
    private Context mContext;

    public ToastAdListener(Context context) {
        mContext = context;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        switch (errorCode) {

        }
        
    }

    @Override
    public void onAdOpened() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdLeftApplication() {

    }
}
