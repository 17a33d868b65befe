/*
 * Empty model: every field and behaviour it has comes from BaseModel.
 */
package com.torvara.android.model;

import unnamed.BaseModel;

public class EventStatistics extends BaseModel {
}
