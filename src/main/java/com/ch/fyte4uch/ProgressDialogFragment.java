/*
 * Shows an indeterminate, spinner-style progress dialog inside a support DialogFragment. Title,
 * message and the cancelable flag come from the three-argument constructor. They are written to
 * the saved state bundle in onSaveInstanceState and read back in onCreateDialog when the fragment
 * is recreated, so the dialog text survives a rebuild. A key listener swallows the back key,
 * whatever the cancelable flag says.
 */
package com.ch.fyte4uch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;

public class ProgressDialogFragment extends DialogFragment {
	Context mContext = getActivity();
	String mTitle;
	String mMessage;
	private boolean isCancelable;
	public static final String FRAGMENT_TAG = "LoadingFragment";

	static ProgressDialogFragment newInstance() {
		return new ProgressDialogFragment();
	}

	public ProgressDialogFragment() {

	}

	/**
	 * Title, message and cancelable flag are saved with the fragment's state, so a copy rebuilt
	 * through the empty constructor keeps them.
	 */
	public ProgressDialogFragment(String title, String message, boolean isCancelable)
	{
		mTitle = title;
		mMessage = message;
		this.isCancelable = isCancelable;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			mTitle = savedInstanceState.getString("title");
			mMessage = savedInstanceState.getString("message");
			isCancelable = savedInstanceState.getBoolean("isCancelable");
		}
		ProgressDialog dialog = new ProgressDialog(getActivity());
		// A null title leaves the dialog without title text, while the message is set even when it
		// is null.
		if (mTitle != null) dialog.setTitle(mTitle);
		dialog.setMessage(mMessage);
		dialog.setIndeterminate(true);

		setCancelable(isCancelable);
		
		DialogInterface.OnKeyListener keyListener = new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// Returning true consumes the back key, so back never closes this dialog even when
				// isCancelable is true. Other keys fall through to the default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					return true;
				}
				return false;
			}
		};
		dialog.setOnKeyListener(keyListener);

		return dialog;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("title", mTitle);
		outState.putString("message", mMessage);
		outState.putBoolean("isCancelable", isCancelable);
	}
}
