/*
 * Empty model: it adds no fields or methods to BaseModel.
 */
package com.torvara.android.model.discovery;

import unnamed.BaseModel;

public class ProductListModel extends BaseModel {
}
