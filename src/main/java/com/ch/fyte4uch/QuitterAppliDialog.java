/*
 * Shows a non-cancelable confirmation popup, built from the popup_quitter_appli layout, with an Ok
 * and a Cancel button. Each button dismisses the dialog and then reports to the listener passed in
 * the two-argument constructor: onConfirm for Ok, onCancel for Cancel. The listener and context
 * are not saved. An instance recreated by the system through the empty constructor therefore uses
 * its activity as context and has no listener, so its buttons only dismiss.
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

public class QuitterAppliDialog extends DialogFragment{
	
	String mTitle, mMessage, mOk;
	Context mContext;
	OnQuitterAppliDialogDoneListener mListener;
	
	@SuppressLint("ValidFragment")
	public QuitterAppliDialog(Context context, OnQuitterAppliDialogDoneListener l) {
		mContext = context;
		mListener =l;
	}

	public QuitterAppliDialog() {		
	}
	 
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		
		// Rebuilt by the system through the empty constructor: the context is the screen's.
		if (mContext == null) mContext = getActivity();
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
		 
		 // Both the builder and the fragment are set non-cancelable, so back presses and outside
		 // touches cannot close the popup; only the two buttons can.
		 alertDialogBuilder.setCancelable(false);
		 
		 // Créer la vue partie inférieur avec 2 boutons "Ok" et "Annuler"
		 final View buttomView = LayoutInflater.from(mContext).inflate(R.layout.popup_quitter_appli, null);
		 
		 alertDialogBuilder.setView(buttomView);
		
			// create alert dialog
		 	final AlertDialog alertDialog = alertDialogBuilder.create();
			this.setCancelable(false);
			
			// Event du bouton "Ok"
			final TextView okButton = (TextView) buttomView.findViewById(R.id.okTV);
			okButton.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
					
					alertDialog.dismiss();
					if (mListener != null) mListener.onConfirm();
					
				}
			});
			
			// Event du bouton "Annuler"
			final TextView cancelButton = (TextView) buttomView.findViewById(R.id.cancelTV);
			cancelButton.setOnClickListener(new View.OnClickListener() {
				 
				@Override
				public void onClick(View v) {
					
					alertDialog.dismiss();
					if (mListener != null) mListener.onCancel();
					
				}
			});
			
		return alertDialog;
	}
	
	
	public interface OnQuitterAppliDialogDoneListener {
		public void onConfirm();
		public void onCancel();
	}
}
