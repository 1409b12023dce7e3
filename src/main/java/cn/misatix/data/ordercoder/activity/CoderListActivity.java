package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/** The recovery engineers for the named categories. */
public class CoderListActivity extends AppCompatActivity {

    public static Bundle createParams(List<String> names) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("key_list", new ArrayList<>(names));
        return bundle;
    }
}
