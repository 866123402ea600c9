// Stand-in for com.leon:lfilepickerlibrary 1.x (LFilePicker): only the members this app calls.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the files of a folder (folders first); tapping a folder enters it, tapping a file
 * returns it as RESULT_OK with the String list extra "paths". Back goes up until the start folder.
 */
public class LFilePickerActivity extends Activity {
    public static final String EXTRA_START_PATH = "path";

    private ListView listView;
    private File startDir;
    private File currentDir;
    private final List<File> entries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra(EXTRA_START_PATH);
        startDir = path != null ? new File(path) : Environment.getExternalStorageDirectory();
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                File f = entries.get(position);
                if (f.isDirectory()) {
                    show(f);
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(f.getAbsolutePath());
                    setResult(RESULT_OK, new Intent().putStringArrayListExtra("paths", paths));
                    finish();
                }
            }
        });
        show(startDir);
    }

    private void show(File dir) {
        currentDir = dir;
        setTitle(dir.getAbsolutePath());
        entries.clear();
        File[] files = dir.listFiles();
        if (files != null) {
            entries.addAll(Arrays.asList(files));
        }
        Collections.sort(entries, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                if (a.isDirectory() != b.isDirectory()) {
                    return a.isDirectory() ? -1 : 1;
                }
                return a.getName().compareToIgnoreCase(b.getName());
            }
        });
        List<String> names = new ArrayList<>();
        for (File f : entries) {
            names.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onBackPressed() {
        File parent = currentDir.getParentFile();
        if (!currentDir.equals(startDir) && parent != null) {
            show(parent);
        } else {
            super.onBackPressed();
        }
    }
}
