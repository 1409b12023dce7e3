package cn.misatix.data.chatrecoverlib.mvp.checkrecover;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** The chat recovery check page for one kind of chat data. */
public class CheckRecoverV2Activity extends AppCompatActivity {

    public static Bundle createParams(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_type", type);
        return bundle;
    }
}
