/*
 * Builds the launch extras for the add-friend order page: the type goes in the int extra
 * "key_type".
 */
package cn.misatix.data.chatrecoverlib.mvp.makeorder;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The add-friend-by-WeChat-ID order page. */
public class WxIDAddFriendActivity extends AppCompatActivity {

    public static Bundle createParams(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        return bundle;
    }
}
