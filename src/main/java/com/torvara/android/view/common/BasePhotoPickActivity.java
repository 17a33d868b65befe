/*
 * Base for screens that let the user take or choose photos. showPickDialog opens an action sheet
 * whose callback receives the request code, and onActivityResult turns a successful result into a
 * list of paths for the subclass's onPhotosPicked. photoFile is saved and restored with the
 * instance state, so it survives the activity being recreated.
 */
package com.torvara.android.view.common;

import android.content.Intent;
import android.os.Bundle;

import com.torvara.android.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.PhotoPickCallback;
import unnamed.ActionSheetDialog;

public abstract class BasePhotoPickActivity extends BaseActivity {
	
	public File photoFile;

	public void showPickDialog(int requestCode) {
		String[] options = new String[] {
			"拍照", "从手机相册选择"
		};
		ActionSheetDialog.showMenuDialog(
			this,
			"",
			options,
			null, 
			new PhotoPickCallback(this, requestCode),
			null,
			true
		);
	}
	
	public void showPickDialog() {
		showPickDialog(9);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are dropped. Request code 0 yields the single path of
		// photoFile, 1 yields the "data" string list from the result intent, and other codes do
		// nothing.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 0:
				List<String> photoList = new ArrayList<String>();
				photoList.add(photoFile.getPath());
				onPhotosPicked(photoList);
				break;
				
			case 1:
				List<String> photos = data.getStringArrayListExtra("data");
				onPhotosPicked(photos);
				break;
		}
	}
	
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		photoFile = (File) savedInstanceState.getSerializable("snapTempFile");
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("snapTempFile", photoFile);
	}

	public abstract void onPhotosPicked(List<String> photos);
}
