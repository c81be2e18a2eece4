/*
 * Robolectric tests that show each of the app's dialog fragments on a running FragmentActivity and
 * check their text, cancelability, buttons and listener calls. Each test builds a fragment and
 * passes it to show, which returns the fragment's dialog once it exists. click presses a view in
 * that dialog and asserts the dialog has closed. Listener callbacks append names to the shared
 * calls list, and the test compares its string form with the expected order. The last test
 * recreates the activity and reads the restored fragments back by tag.
 */
package com.ch.fyte4uch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Each dialog shown by an app screen, as the app does it.
 */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * setup() takes the activity through create, start and resume so fragments can be shown at
	 * once. JUnit makes a new test instance per method, so each test gets a fresh activity and an
	 * empty calls list.
	 */
	private final ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
	private final FragmentActivity activity = controller.get();
	/**
	 * Holds callback names in the order they fired, compared as strings such as "[confirm,
	 * cancel]".
	 */
	private final List<String> calls = new ArrayList<String>();

	private Dialog show(DialogFragment fragment) {
		return show(fragment, "tag");
	}

	private Dialog show(DialogFragment fragment, String tag) {
		fragment.show(activity.getSupportFragmentManager(), tag);
		// The show call only commits the transaction. Running pending transactions and then idling
		// the main looper makes the fragment build its dialog before getDialog reads it.
		activity.getSupportFragmentManager().executePendingTransactions();
		shadowOf(Looper.getMainLooper()).idle();
		return fragment.getDialog();
	}

	private void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		// Every click here expects the button to dismiss its dialog.
		assertFalse(dialog.isShowing());
	}

	@Test
	public void loadingDialogShowsMessageAndIgnoresBack() {
		ProgressDialogFragment fragment = new ProgressDialogFragment("Titre", "Chargement", true);
		ProgressDialog dialog = (ProgressDialog) show(fragment);
		assertTrue(dialog.isIndeterminate());
		assertEquals("Chargement", shadowOf(dialog).getMessage().toString());
		assertTrue(fragment.isCancelable());

		// A full down and up pair of back keys is sent. The dialog must still be showing
		// afterwards, even though the fragment reports itself cancelable.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());
	}

	@Test
	public void textPopupShowsTextAndOkNotifies() {
		TextDialogListenerFragment fragment = new TextDialogListenerFragment(activity, "Titre", "Message", "Ok",
				new TextDialogListenerFragment.OnTextDialogDoneListener() {
					public void onTextDialogDone() { calls.add("done"); }
				});
		Dialog dialog = show(fragment);
		assertFalse(fragment.isCancelable());
		assertEquals("Titre", ((TextView) dialog.findViewById(R.id.titre)).getText().toString());
		assertEquals("Message", ((TextView) dialog.findViewById(R.id.text)).getText().toString());
		click(dialog, R.id.okTV);
		assertEquals("[done]", calls.toString());

		// A dialog built with the two-argument constructor and a null listener must still close on
		// OK without throwing.
		click(show(new TextDialogListenerFragment(activity, null)), R.id.okTV);
	}

	@Test
	public void quitConfirmationNotifiesEachButton() {
		QuitterAppliDialog.OnQuitterAppliDialogDoneListener listener = new QuitterAppliDialog.OnQuitterAppliDialogDoneListener() {
			public void onConfirm() { calls.add("confirm"); }
			public void onCancel() { calls.add("cancel"); }
		};
		QuitterAppliDialog fragment = new QuitterAppliDialog(activity, listener);
		click(show(fragment), R.id.okTV);
		assertFalse(fragment.isCancelable());
		click(show(new QuitterAppliDialog(activity, listener)), R.id.cancelTV);
		assertEquals("[confirm, cancel]", calls.toString());

		// A null quit listener must not stop Cancel from closing the dialog.
		click(show(new QuitterAppliDialog(activity, null)), R.id.cancelTV);
	}

	@Test
	public void uploadPopupShowsButtonsOnlyAfterFinish() throws InterruptedException {
		final UploadDialogFragment fragment = new UploadDialogFragment(activity, new UploadDialogFragment.OnListener() {
			public void onConfirm() { calls.add("confirm"); }
			public void onYoutube() { calls.add("youtube"); }
		});
		Dialog dialog = show(fragment);
		assertFalse(fragment.isCancelable());
		View ok = dialog.findViewById(R.id.okTV);
		View youtube = dialog.findViewById(R.id.youtubeTV);
		// Before the upload finishes, OK is hidden, YouTube is hidden, and both are disabled.
		assertEquals(View.GONE, ok.getVisibility());
		assertFalse(ok.isEnabled() || youtube.isEnabled() || youtube.getVisibility() != View.GONE);

		// setFinish is called off the main thread. The looper is then idled so any view update it
		// posted to the main thread runs before the views are checked.
		Thread upload = new Thread(new Runnable() {
			public void run() { fragment.setFinish(); }
		});
		upload.start();
		upload.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(activity.getString(R.string.upload_completed),
				((TextView) dialog.findViewById(R.id.txtTitle)).getText().toString());
		assertEquals(View.GONE, dialog.findViewById(R.id.progressUpload).getVisibility());
		assertEquals(View.VISIBLE, ok.getVisibility());
		assertTrue(ok.isEnabled() && youtube.isEnabled() && youtube.getVisibility() == View.VISIBLE);
		// Only YouTube is pressed, so the list ends as "[youtube]" with no "confirm".
		click(dialog, R.id.youtubeTV);
		assertEquals("[youtube]", calls.toString());
	}

	@Test
	public void dialogsKeepTheirContentWhenTheScreenIsRecreated() {
		// The progress dialog accepts a null title.
		show(new ProgressDialogFragment(null, "Chargement", true), "load");
		show(new TextDialogListenerFragment(activity, "Titre", "Message", "Ok", null), "text");
		show(new QuitterAppliDialog(activity, null), "quit");
		show(new UploadDialogFragment(activity, null), "upload");

		// The assertions below read the fragments from the new activity's manager. They require
		// title, message, cancelability and working buttons to survive the rebuild.
		controller.recreate();
		shadowOf(Looper.getMainLooper()).idle();
		FragmentManager manager = controller.get().getSupportFragmentManager();
		DialogFragment load = (DialogFragment) manager.findFragmentByTag("load");
		assertEquals("Chargement", shadowOf((ProgressDialog) load.getDialog()).getMessage().toString());
		assertTrue(load.isCancelable());
		Dialog text = ((DialogFragment) manager.findFragmentByTag("text")).getDialog();
		assertEquals("Titre", ((TextView) text.findViewById(R.id.titre)).getText().toString());
		assertEquals("Message", ((TextView) text.findViewById(R.id.text)).getText().toString());
		click(((DialogFragment) manager.findFragmentByTag("quit")).getDialog(), R.id.okTV);
		UploadDialogFragment upload = (UploadDialogFragment) manager.findFragmentByTag("upload");
		// The restored upload fragment must still accept setFinish, and its OK button must then
		// close it.
		upload.setFinish();
		shadowOf(Looper.getMainLooper()).idle();
		click(upload.getDialog(), R.id.okTV);
	}
}
