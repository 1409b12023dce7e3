package cn.daltaro.zldkj.baselibrary.scaner.mvp.idphoto.create;

import androidx.appcompat.app.AppCompatActivity;

/** The ID photo page. */
public class IdPhotoCreateActivity extends AppCompatActivity {
}
