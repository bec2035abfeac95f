/*
 * Loads the image paths once in onCreate, then a three-column grid binds each path to a square
 * thumbnail and a selection badge. The ordered list chosen is shared by binding and toggle: a
 * path's index in it gives the badge number, and its size is checked against max. toggle edits
 * chosen, refreshes the affected rows and calls showCount, which needs done assigned in onCreate
 * before its first call.
 */
package com.lanberen.imagelibrary.album;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lanberen.imagelibrary.R;
import com.lanberen.imagelibrary.commonutils.ImageFiles;
import com.lanberen.imagelibrary.commonutils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The album: every image of the media store and of the app's image directory, newest first, in a
 * grid. Tapping toggles an image (at most "max" of them, numbered in the order chosen); "done"
 * answers RESULT_OK with the chosen paths in "choiceImages".
 */
public class AlbumActivity extends AppCompatActivity {
    public static final String EXTRA_MAX = "max";
    private static final int COLUMNS = 3;

    private final List<String> images = new ArrayList<>();
    private final ArrayList<String> chosen = new ArrayList<>();
    private int max;
    private TextView done;
    private RecyclerView.Adapter<Holder> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imagelib_activity_album);
        // Defaults to 1 when the extra is absent; with 0 or less, toggle refuses every addition.
        max = getIntent().getIntExtra(EXTRA_MAX, 1);
        images.addAll(loadImages());

        findViewById(R.id.imagelib_album_cancel).setOnClickListener(v -> finish());
        done = findViewById(R.id.imagelib_album_done);
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("choiceImages", chosen));
            finish();
        });
        findViewById(R.id.imagelib_album_empty).setVisibility(images.isEmpty() ? View.VISIBLE : View.GONE);

        RecyclerView grid = findViewById(R.id.imagelib_album_grid);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        adapter = new RecyclerView.Adapter<Holder>() {
            @NonNull
            @Override
            public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.imagelib_adapter_album, parent, false);
                // Square cells from the grid's measured width, e.g. 1080 px gives 360 px items; an
                // unmeasured parent gives 0, which onBindViewHolder clamps to 1 for the decode
                // size.
                item.getLayoutParams().height = parent.getMeasuredWidth() / COLUMNS;
                return new Holder(item);
            }

            @Override
            public void onBindViewHolder(@NonNull Holder holder, int position) {
                String path = images.get(position);
                int size = Math.max(1, holder.itemView.getLayoutParams().height);
                Utils.loadFresco("file://" + path, size, size, holder.image);
                // The badge is the path's position in chosen plus one: choosing A then B shows 1
                // on A and 2 on B.
                int index = chosen.indexOf(path);
                holder.check.setSelected(index >= 0);
                holder.check.setText(index >= 0 ? String.valueOf(index + 1) : "");
                // The position is read when the click happens, not captured at bind time, so a
                // moved holder still toggles its current row; toggle ignores NO_POSITION.
                holder.itemView.setOnClickListener(v -> toggle(holder.getAdapterPosition()));
            }

            @Override
            public int getItemCount() {
                return images.size();
            }
        };
        grid.setAdapter(adapter);
        showCount();
    }

    private void toggle(int position) {
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        String path = images.get(position);
        if (chosen.remove(path)) {
            // the numbers of the images chosen after it change too
            adapter.notifyDataSetChanged();
        } else if (chosen.size() >= max) {
            // Returning here skips showCount, so the counter and done button stay as they were.
            Toast.makeText(this, getString(R.string.imagelib_album_max, max), Toast.LENGTH_SHORT).show();
            return;
        } else {
            chosen.add(path);
            // Appending leaves earlier numbers unchanged, so only the tapped row is redrawn.
            adapter.notifyItemChanged(position);
        }
        showCount();
    }

    private void showCount() {
        // Disabled while nothing is chosen, so the returned list is never empty.
        done.setEnabled(!chosen.isEmpty());
        done.setText(getString(R.string.imagelib_album_done, chosen.size(), max));
    }

    /** Paths of the images, newest first, each once. */
    private List<String> loadImages() {
        // Keyed by path so a file found in both sources appears once; the later put from the image
        // directory overwrites the media store's time.
        Map<String, Long> found = new LinkedHashMap<>();
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // A null cursor ends the loop at once and leaves found empty.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Skips rows whose file no longer exists on disk.
                if (path != null && new File(path).isFile()) {
                    // DATE_MODIFIED is in seconds; times 1000 it matches File.lastModified
                    // milliseconds, e.g. 1500 s becomes 1500000 ms.
                    found.put(path, cursor.getLong(1) * 1000);
                }
            }
        }
        File[] files = ImageFiles.imageDir(this).listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")
                        || name.endsWith(".gif") || name.endsWith(".webp"))) {
                    found.put(file.getAbsolutePath(), file.lastModified());
                }
            }
        }
        List<Map.Entry<String, Long>> entries = new ArrayList<>(found.entrySet());
        // Newest first; the sort is stable, so equal times keep insertion order.
        entries.sort((a, b) -> Long.compare(b.getValue(), a.getValue()));
        List<String> paths = new ArrayList<>();
        for (Map.Entry<String, Long> entry : entries) {
            paths.add(entry.getKey());
        }
        return paths;
    }

    /**
     * Caches the thumbnail and badge views of one grid cell so binding needs no lookups.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView check;

        Holder(View item) {
            super(item);
            image = item.findViewById(R.id.imagelib_album_image);
            check = item.findViewById(R.id.imagelib_album_check);
        }
    }
}
