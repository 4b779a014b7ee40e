// Stand-in for the picker screen of PickConfig (com.wq.photo, not served by any registry): a
// plain list, built in code, of the image files under the device's Pictures and DCIM folders and
// the app's external files folder. It returns the chosen absolute paths as a String ArrayList
// extra "data" with RESULT_OK; back returns RESULT_CANCELED.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class MediaChoseActivity extends Activity {

    public static final String EXTRA_MAX_PICK_SIZE = "max_pick_size";
    public static final String EXTRA_SINGLE_PICK = "single_pick";
    public static final String RESULT_PATHS = "data";

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final int MAX_DEPTH = 4;

    private final List<File> images = new ArrayList<>();
    private ListView listView;
    private int maxPickSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxPickSize = Math.max(1, getIntent().getIntExtra(EXTRA_MAX_PICK_SIZE, 1));
        boolean single = getIntent().getBooleanExtra(EXTRA_SINGLE_PICK, true) || maxPickSize == 1;
        findImages();
        setTitle("选择图片");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(images.isEmpty() ? "没有找到图片" : "选择图片");
        title.setTextSize(18);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        title.setPadding(pad, pad, pad, pad);
        root.addView(title);

        List<String> paths = new ArrayList<>();
        for (File image : images) {
            paths.add(image.getAbsolutePath());
        }
        listView = new ListView(this);
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (single) {
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, paths));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ArrayList<String> chosen = new ArrayList<>();
                    chosen.add(images.get(position).getAbsolutePath());
                    finishWith(chosen);
                }
            });
        } else {
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, paths));
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (listView.getCheckedItemCount() > maxPickSize) {
                        listView.setItemChecked(position, false);
                    }
                }
            });
            Button done = new Button(this);
            done.setText("确定");
            done.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<String> chosen = new ArrayList<>();
                    for (int i = 0; i < images.size(); i++) {
                        if (listView.isItemChecked(i)) {
                            chosen.add(images.get(i).getAbsolutePath());
                        }
                    }
                    finishWith(chosen);
                }
            });
            root.addView(done);
        }
        setContentView(root);
    }

    private void finishWith(ArrayList<String> chosen) {
        Intent data = new Intent();
        data.putStringArrayListExtra(RESULT_PATHS, chosen);
        setResult(RESULT_OK, data);
        finish();
    }

    /** Newest first. */
    private void findImages() {
        List<File> roots = new ArrayList<>();
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        roots.add(getExternalFilesDir(null));
        for (File dir : roots) {
            collect(dir, 0);
        }
        Collections.sort(images, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
    }

    private void collect(File dir, int depth) {
        File[] files = dir != null && depth <= MAX_DEPTH ? dir.listFiles() : null;
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.getName().startsWith(".")) {
                continue;
            }
            if (file.isDirectory()) {
                collect(file, depth + 1);
            } else if (isImage(file) && !images.contains(file)) {
                images.add(file);
            }
        }
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
