/*
 * Shows a non-cancelable upload progress popup from the popup_upload_youtube layout, then turns it
 * into a completion popup. onCreateDialog inflates the view, keeps its progress bar, title and two
 * buttons in fields, and hides and disables both buttons. A later call to setFinish swaps the
 * progress bar for the buttons and sets a completed title. After that, Ok calls onConfirm and
 * Youtube calls onYoutube, each after dismissing the dialog.
 */
package com.ch.fyte4uch;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

public class UploadDialogFragment extends DialogFragment{
	
	Context mContext;
	OnListener mListener;
	/**
	 * These view fields are filled in onCreateDialog, and setFinish needs them, so setFinish must
	 * only be called after the dialog has been created.
	 */
	private ProgressBar progressUpload;
	private TextView okTV;
	private TextView youtubeTV;
	private TextView txtTitle;
	
	@SuppressLint("ValidFragment")
	public UploadDialogFragment(Context context, OnListener l) {
		mContext = context;
		mListener =l;
	}

	public UploadDialogFragment() {		
	}
	 
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Rebuilt by the system through the empty constructor: the context is the screen's.
		if (mContext == null) mContext = getActivity();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		 
		 alertDialogBuilder.setCancelable(false);
		 
		 // Créér la vue partie inférieur avec 2 boutons "Ok" et "Youtube"
		 final View buttomView = LayoutInflater.from(mContext).inflate(R.layout.popup_upload_youtube, null);
		 
		 alertDialogBuilder.setView(buttomView);
		
			// create alert dialog
		 	final AlertDialog alertDialog = alertDialogBuilder.create();
			this.setCancelable(false);
			
			progressUpload = (ProgressBar) buttomView.findViewById(R.id.progressUpload);
			txtTitle = (TextView) buttomView.findViewById(R.id.txtTitle);
			
			// Event du bouton "Ok"
			okTV = (TextView) buttomView.findViewById(R.id.okTV);
			okTV.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
					
					alertDialog.dismiss();
					if (mListener != null) mListener.onConfirm();
					
				}
			});
			
			// Event du bouton "Youtube"
			youtubeTV = (TextView) buttomView.findViewById(R.id.youtubeTV);
			youtubeTV.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
					
					alertDialog.dismiss();
					if (mListener != null) mListener.onYoutube();
					
				}
			});
			
			// The buttons start hidden and disabled, so the user cannot leave the popup until
			// setFinish runs.
			okTV.setVisibility(View.GONE);
			youtubeTV.setVisibility(View.GONE);
			
			okTV.setEnabled(false);
			youtubeTV.setEnabled(false);
			
		return alertDialog;
	}
	
	public void setFinish() {
		// Posting to the progress bar runs the view changes on the UI thread, so setFinish can be
		// called from an upload worker thread.
		progressUpload.post(new Runnable() {
			
			@Override
			public void run() {
				
				progressUpload.setVisibility(View.GONE);
				okTV.setVisibility(View.VISIBLE);
				youtubeTV.setVisibility(View.VISIBLE);
				txtTitle.setText(mContext.getString(R.string.upload_completed));
				okTV.setEnabled(true);
				youtubeTV.setEnabled(true);
				
			}
		});
	}
	
	
	public interface OnListener {
		public void onConfirm();
		public void onYoutube();
	}
}
