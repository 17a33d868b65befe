package com.torvara.android.model.weddingCelebration;

import unnamed.BaseModel;

public class WeddingCelebrationYouHuiModel extends BaseModel {
}
