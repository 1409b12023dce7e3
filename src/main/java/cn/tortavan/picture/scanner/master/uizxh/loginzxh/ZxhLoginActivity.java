package cn.tortavan.picture.scanner.master.uizxh.loginzxh;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.LoginDialog;

/** The sign-in screen: it holds the sign-in form and closes when the form does (signed in or closed). */
public class ZxhLoginActivity extends AppCompatActivity {
    public LoginDialog loginDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginDialog = new LoginDialog(this);
        loginDialog.dialog.setOnDismissListener(dialog -> finish());
        loginDialog.show();
    }
}
