// Stand-in for the image editor library's edit screen (not served): takes the "file_path" to edit and the "extra_output" path.
package com.xinlan.imageeditlibrary.editimage;

import androidx.appcompat.app.AppCompatActivity;

public class EditImageActivity extends AppCompatActivity {
}
