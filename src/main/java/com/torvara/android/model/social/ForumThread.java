/*
 * Declares nothing of its own; all its state and behaviour come from BaseModel.
 */
package com.torvara.android.model.social;

import unnamed.BaseModel;

public class ForumThread extends BaseModel {
}
