/*
 * Only builds the start arguments: the names are copied into an ArrayList under key_list.
 */
package cn.misatix.data.ordercoder.activity;

import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/** The manual data recovery order page for the named services. */
public class ArtificialDataCheckoutActivity extends AppCompatActivity {

    public static Bundle createParams(List<String> names) {
        Bundle bundle = new Bundle();
        // Copied so that any List works; passing a null list throws here.
        bundle.putStringArrayList("key_list", new ArrayList<>(names));
        return bundle;
    }
}
