package cn.misatix.data.pictool.mvp.splicing.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The photos-to-PDF page; its pictures come as the FileBean list "data". */
public class Pic2PdfActivity extends AppCompatActivity {
}
