/*
 * Only builds launch extras. createDefaultParams writes title, type, the example list, subtitle
 * and tip under fixed keys, and createParams adds a mode on top of them.
 */
package cn.daltaro.zldkj.baselibrary.scaner.mvp.piccommoncreate;

import android.os.Bundle;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

/** The AI photo page (repair, colour, enlarge, stretch restore), opened with its title, type, example pictures and subtitle. */
public class PicCommonCreateActivity extends AppCompatActivity {

    public static Bundle createParams(String title, int type, ArrayList<Integer> examples, String subtitle, String tip, int mode) {
        // Reuses the default bundle so both paths write the same keys. key_mode is absent when
        // createDefaultParams is used on its own.
        Bundle bundle = createDefaultParams(title, type, examples, subtitle, tip);
        bundle.putInt("key_mode", mode);
        return bundle;
    }

    public static Bundle createDefaultParams(String title, int type, ArrayList<Integer> examples, String subtitle, String tip) {
        Bundle bundle = new Bundle();
        bundle.putString("key_title", title);
        bundle.putInt("key_type", type);
        bundle.putIntegerArrayList("key_examples", examples);
        bundle.putString("key_subtitle", subtitle);
        bundle.putString("key_tip", tip);
        return bundle;
    }
}
