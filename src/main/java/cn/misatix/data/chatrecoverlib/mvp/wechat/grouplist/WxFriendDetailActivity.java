/*
 * Takes the one ContactBean that newBundle puts in the intent and fills three text fields from it,
 * prefixing the remark and the id with their labels.
 */
package cn.misatix.data.chatrecoverlib.mvp.wechat.grouplist;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.core.bean.ContactBean;

/** A friend's detail page, started with the friend: nickname, remark and WeChat id. */
public class WxFriendDetailActivity extends AppCompatActivity {
    public static final String KEY_FOR_DATA = "key_for_data";

    /**
     * The bean travels as a Serializable extra under KEY_FOR_DATA, and onCreate casts it back to
     * ContactBean.
     */
    public static Bundle newBundle(ContactBean contactBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(KEY_FOR_DATA, contactBean);
        return bundle;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_friend_detail);
        ContactBean contact = (ContactBean) getIntent().getSerializableExtra(KEY_FOR_DATA);
        ((TextView) findViewById(R.id.tv_name)).setText(contact.getNickname());
        ((TextView) findViewById(R.id.tv_remark)).setText("备注：" + contact.getConRemark());
        ((TextView) findViewById(R.id.tv_wx_id)).setText("微信号：" + (contact.getAlias().isEmpty() ? contact.getUsername() : contact.getAlias()));
    }
}
