/*
 * Shows a non-cancelable message popup from the popup_text layout, with a title, a body text and a
 * single Ok button. Title and message come from the five-argument constructor and are kept across
 * recreation through the saved state bundle, but the listener is not saved. Pressing Ok dismisses
 * the dialog and then calls onTextDialogDone if a listener is present.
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
import android.widget.TextView;

/**
 * 'Custom' Dialog
 */
public class TextDialogListenerFragment extends DialogFragment{
	
	String mTitle, mMessage, mOk;
	Context mContext;
	OnTextDialogDoneListener mListener;
	
	public TextDialogListenerFragment() {
	}
	
	@SuppressLint("ValidFragment")
	public TextDialogListenerFragment(Context context, OnTextDialogDoneListener l) {
		mContext = context;
		mListener =l;
	}

	@SuppressLint("ValidFragment")
	public TextDialogListenerFragment(Context context, String title, String message,
			String ok, OnTextDialogDoneListener l) {
		mContext = context;
		mTitle = title;
		mMessage = message;
		mOk = ok;
		mListener =l;
	}
	 
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Rebuilt by the system through the empty constructor: the context is the screen's.
		if (mContext == null) mContext = getActivity();
		// A non-null bundle means the fragment is being recreated, so the saved title and message
		// replace any values set by a constructor.
		if (savedInstanceState != null) {
			mTitle = savedInstanceState.getString("title");
			mMessage = savedInstanceState.getString("message");
		}
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		 
		 alertDialogBuilder.setCancelable(false);
		 
		 // Créer la vue du popup texte
		 final View buttomView = LayoutInflater.from(mContext).inflate(R.layout.popup_text, null);
		 
		 // Without a title, the layout's titre view keeps the text it was inflated with.
		 if (mTitle != null)
             ((TextView)buttomView.findViewById(R.id.titre)).setText(mTitle);
		 
		 // Text
		 final TextView textTV = (TextView) buttomView.findViewById(R.id.text);
		 textTV.setText(mMessage);
		 
		 alertDialogBuilder.setView(buttomView);
		
			// create alert dialog
		 	final AlertDialog alertDialog = alertDialogBuilder.create();
			// Setting the fragment non-cancelable blocks back presses and outside touches, which
			// leaves Ok as the only way to close the dialog.
			this.setCancelable(false);
			
			// Event du bouton "Ok"
			final TextView okButton = (TextView) buttomView.findViewById(R.id.okTV);
			okButton.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
					
					alertDialog.dismiss();
					// The dismiss runs first, so the listener is called with the dialog already
					// closing.
					if (mListener != null) mListener.onTextDialogDone();
					
				}
			});
			
		return alertDialog;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", mTitle);
		outState.putString("message", mMessage);
	}
	
	public interface OnTextDialogDoneListener {
		public void onTextDialogDone();
	}
}
