package com.priretro.tabs;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.priretro.R;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

/**
 * Plays a raid video that is downloaded once into app-private storage and reused on later visits.
 */
public class FragmentHiveShips extends Fragment {

	Context context;
	VideoView videoView;
	FileDownloader downloader;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View rootView = inflater.inflate(R.layout.activity_hive_ships, container, false);
		context = rootView.getContext();
		videoView = (VideoView) rootView.findViewById(R.id.videoViewHiveShips);
		new FileDownloader().execute();
		return rootView;
	}	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The download goes on to save the file, but reports to no screen that is gone; the next
		// view's own task finds the file.
		downloader.cancel(false);
		downloader.dialog.dismiss();
	}

	public class FileDownloader extends AsyncTask<String, Void, String> {

		ProgressDialog dialog;

		@Override
		protected void onPreExecute() {
			downloader = this;
			dialog = new ProgressDialog(context);
			// The dialog cannot be cancelled by the user, so it closes only in onPostExecute, on
			// success or failure, or when the view is destroyed.
			dialog.setCancelable(false);
			dialog.setMessage("Downloading video...");
			dialog.show();
		}

		@Override
		protected String doInBackground(String... params) {
			try {
				File file = context.getFileStreamPath("hiveship.mp4");
				File part = context.getFileStreamPath("hiveship.mp4.part");
				// An existing file is trusted as complete, because a download is written to part
				// and takes the file's name only once it is complete.
				if (!file.exists()) {
					URL url = new URL("http://videos.example/mp4/oryx_hive_ships.mp4");
					URLConnection conn = url.openConnection();
					int contentLength = conn.getContentLength();

					DataInputStream stream = new DataInputStream(conn.getInputStream());
					DataOutputStream output = null;
					boolean complete = false;
					try {
						output = new DataOutputStream(new FileOutputStream(part));
						byte[] buffer = new byte[8192];
						long total = 0;
						int read;
						while ((read = stream.read(buffer)) != -1) {
							output.write(buffer, 0, read);
							total += read;
						}
						// getContentLength is -1 when the server sends no length; then any byte
						// count is accepted. For example, a header of 5000000 with the stream
						// ending at 4000000 bytes throws here.
						if (contentLength >= 0 && total < contentLength) {
							throw new EOFException("Incomplete download");
						}
						output.flush();
						// This is set only after the data is flushed and renamed, so any exception
						// before it makes the finally block delete the partial file.
						if (!part.renameTo(file)) {
							throw new IOException("Could not save video");
						}
						complete = true;
					} finally {
						stream.close();
						if (output != null) {
							output.close();
						}
						if (!complete) {
							part.delete();
						}
					}
				}
			} catch (Exception ex) {
				return (ex.getMessage() != null) ? ex.getMessage() : ex.toString();
			}
			// Null signals success to onPostExecute; any returned text is shown as the error.
			return null;
		}

		@Override
		protected void onPostExecute(String errorMessage) {
			dialog.dismiss();
			if (errorMessage == null) {
				MediaController mediaController = new MediaController(context);
				mediaController.setAnchorView(videoView);
				Uri video = Uri.fromFile(context.getFileStreamPath("hiveship.mp4"));
				videoView.setMediaController(mediaController);
				videoView.setVideoURI(video);
				videoView.start();
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(context);
				builder.setCancelable(false);
				builder.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {

					}
				});
				builder.setNegativeButton("Retry", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// An AsyncTask instance can run only once, so a retry needs a new task.
						new FileDownloader().execute();
					}
				});
				builder.setTitle("Error").setMessage("Could not download video. [" + errorMessage + "]");
				builder.setIcon(R.drawable.ic_howto);
				AlertDialog alertDialog = builder.create();
				alertDialog.show();
			}
		}

	}

}
