/*
 * Binds a list of saved picture paths to RecyclerView rows, each showing the picture, its size in
 * kilobytes, and share and delete buttons. Each bind attaches new listeners that capture the row
 * index, so any change to paths must be followed by a rebind such as notifyDataSetChanged.
 * Deletion runs through DeleteClickListener and DeleteConfirmListener, which call
 * deleteFromMediaStore here and edit paths directly.
 */
package com.quabelio.missyouphotoframe;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class MyCreationAdapter  extends RecyclerView.Adapter<MyCreationAdapter.ViewHolder> {

    public Context context;
    /**
     * paths is taken from the constructor, while pending starts as a new empty list, and only
     * paths feeds the rows shown here.
     */
    ArrayList<String> paths,pending= new ArrayList<>();
    ItemActionListener listener;
    SparseBooleanArray selection;


    public MyCreationAdapter(Context context, ItemActionListener listener, ArrayList<String> paths){
        super();
        this.context= context;
        this.listener= listener;
        // Only the reference is stored, so the caller and the delete listeners share this same
        // list.
        this.paths= paths;
        selection = new SparseBooleanArray(pending.size());
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    /**
     * Deletes the media-store row whose DATA column equals the file's path, trying the canonical
     * path first and the absolute path only if that matched nothing.
     */
    public void deleteFromMediaStore(ContentResolver resolver, File file) {
        String canonicalPath;
        Uri uri;
        try {
            // The canonical form resolves links and "." or ".." parts; if resolving fails, the
            // absolute path is used, and the retry below then finds both paths equal and is
            // skipped.
            canonicalPath = file.getCanonicalPath();
        } catch (IOException e) {
            canonicalPath = file.getAbsolutePath();
        }
        uri= MediaStore.Files.getContentUri("external");
        int result = resolver.delete(uri,
                MediaStore.Files.FileColumns.DATA + "=?", new String[]{ canonicalPath });
        // The retry runs only when no row was deleted and the paths differ; for example, if
        // /a/link/x.png resolves to /a/real/x.png and the latter matched nothing, the former is
        // tried.
        if (result == 0) {
            String absolutePath = file.getAbsolutePath();
            if (!absolutePath.equals(canonicalPath)) {
                resolver.delete(uri,
                        MediaStore.Files.FileColumns.DATA + "=?", new String[]{ absolutePath });
                // The scan broadcast is sent only on this fallback branch, for the file itself.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                context.sendBroadcast(intent.setData(Uri.fromFile(file)));
            }
        }
    }

    @Override
    public void onBindViewHolder(MyCreationAdapter.ViewHolder viewHolder, int i) {
        // The stored path string is parsed as a URI just as it stands.
        viewHolder.image.setImageURI(Uri.parse(paths.get(i)));
        // Each listener is built with index i, so it acts on the right entry only while paths
        // keeps the order it had when this row was bound.
        viewHolder.image.setOnClickListener(new ImageClickListener(MyCreationAdapter.this, i));
        viewHolder.shareButton.setOnClickListener(new ShareClickListener(MyCreationAdapter.this, i));
        viewHolder.deleteButton.setOnClickListener(new DeleteClickListener(MyCreationAdapter.this, i));
        File direct = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + AppConstants.appFolder);
        // The name is built from the current time in yyyyMMdd_HHmmss form plus ".png", not from
        // this row's path.
        String imageName = (new SimpleDateFormat("yyyyMMdd_HHmmss")).format(new Date())+".png";
        File file = new File(direct, imageName);
        file.renameTo(file);
        viewHolder.fileName=AppConstants.appFolder +" "+ imageName;

        File imgFile = new  File(paths.get(i));
        // Integer division truncates, so a 1,500-byte file shows "1 KB", and a file under 1024
        // bytes or a missing one (length 0) shows "0 KB".
        long file_size = imgFile.length()/1024;
        viewHolder.sizeText.setText(file_size + " KB");

    }

    @Override
    public MyCreationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ViewHolder(this, LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mycreation_items, viewGroup, false));
    }


    /**
     * Callbacks for sharing and opening a row's picture by position.
     */
    public interface ItemActionListener {

        void onItemShare(int position);

        void onItemOpen(int position);

    }

    /**
     * Looks up each row's views once, when the holder is created; fileName is filled in later on
     * each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image, shareButton, deleteButton;
        TextView sizeText;
        String fileName;
        final MyCreationAdapter adapter;

        public ViewHolder(MyCreationAdapter myCreationAdapter, View view) {
            super(view);
            adapter= myCreationAdapter;
            image = (ImageView) view.findViewById(R.id.iv_creationimage);
            shareButton = (ImageView) view.findViewById(R.id.imgShare);
            deleteButton = (ImageView) view.findViewById(R.id.imgDelete);
            sizeText = (TextView) view.findViewById(R.id.img_size);
        }
    }
}
