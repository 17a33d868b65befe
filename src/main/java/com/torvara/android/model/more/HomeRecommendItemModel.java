/*
 * Declares no fields or methods of its own, so all its state and behaviour come from BaseModel.
 */
package com.torvara.android.model.more;

import unnamed.BaseModel;

public class HomeRecommendItemModel extends BaseModel {
}
