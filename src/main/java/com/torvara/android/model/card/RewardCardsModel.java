/*
 * Holds a code and message plus seven RewardCard lists (cardDetails and six more) and an array of
 * such lists. Every list field starts as an empty ArrayList and the array starts with length zero,
 * so reading them before any setter call gives an empty collection rather than null. RewardCard
 * carries one reward's id, title, description, city, rules, business type, region cities, status
 * and status name, date, limit and apply strings. Setters replace the list references outright
 * rather than copying or merging, so a caller that keeps a list it passed in shares it with this
 * model.
 */
package com.torvara.android.model.card;

import com.torvara.android.model.more.City;

import java.util.ArrayList;

import unnamed.BaseModel;

public class RewardCardsModel extends BaseModel {

	public String code;
	public String msg;
	/**
	 * cardDetails and the six lists after it are independent; nothing in this class fills them or
	 * keeps them in step, so filling each one is up to the code that builds this model.
	 */
	public ArrayList<RewardCard> cardDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> noUsedDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> validDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> verifyDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> usedDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> rejectDetails = new ArrayList<RewardCard>();
	public ArrayList<RewardCard> timeOutDetails = new ArrayList<RewardCard>();
	/**
	 * A raw ArrayList[0] is used because Java forbids creating an array of a generic type such as
	 * ArrayList<RewardCard>[]. With length zero, indexing it before setCardsArray throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ArrayList<RewardCard>[] cardsArray = new ArrayList[0];

	/**
	 * Static nested, so it can be created without an enclosing RewardCardsModel; its fields are
	 * public and each also has a plain getter and setter.
	 */
	public static class RewardCard extends BaseModel {
		public String id;
		public String rewardTitle;//标题
		public String rewardDes;//描述
		public String rewardCity;//悬赏地点
		public String rewardRules;//悬赏规则
        public String rewardBizType;
		public ArrayList<City> cityInfos;//区域
		/**
		 * rewardStatus and rewardStatusName are set independently, and nothing here keeps the two
		 * consistent.
		 */
		public String rewardStatus;
		public String rewardStatusName;
		public String rewardDate;//申请时间
		/**
		 * Kept as text, not a number, so any arithmetic needs parsing by the caller.
		 */
		public String rewardLimit;//悬赏点金额
		public String rewardApply;

		public ArrayList<City> getCityInfos() {
			return cityInfos;
		}

		public String getId() {
			return id;
		}

		public String getRewardApply() {
			return rewardApply;
		}

        public String getRewardBizType() {
            return rewardBizType;
        }

		public String getRewardCity() {
			return rewardCity;
		}

		public String getRewardDate() {
			return rewardDate;
		}

		public String getRewardDes() {
			return rewardDes;
		}

		public String getRewardLimit() {
			return rewardLimit;
		}

		public String getRewardRules() {
			return rewardRules;
		}

		public String getRewardStatus() {
			return rewardStatus;
		}

		public String getRewardStatusName() {
			return rewardStatusName;
		}

		public String getRewardTitle() {
			return rewardTitle;
		}

		public void setCityInfos(ArrayList<City> cityInfos) {
			this.cityInfos = cityInfos;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setRewardApply(String rewardApply) {
			this.rewardApply = rewardApply;
		}
        public void setRewardBizType(String rewardBizType) {
            this.rewardBizType = rewardBizType;
        }
		public void setRewardCity(String rewardCity) {
			this.rewardCity = rewardCity;
		}

		public void setRewardDate(String rewardDate) {
			this.rewardDate = rewardDate;
		}

		public void setRewardDes(String rewardDes) {
			this.rewardDes = rewardDes;
		}

		public void setRewardLimit(String rewardLimit) {
			this.rewardLimit = rewardLimit;
		}

		public void setRewardRules(String rewardRules) {
			this.rewardRules = rewardRules;
		}

		public void setRewardStatus(String rewardStatus) {
			this.rewardStatus = rewardStatus;
		}

		public void setRewardStatusName(String rewardStatusName) {
			this.rewardStatusName = rewardStatusName;
		}

		public void setRewardTitle(String rewardTitle) {
			this.rewardTitle = rewardTitle;
		}

		/**
		 * Prints only id, title, city, date, limit, status, apply and rules; description, business
		 * type, cityInfos and status name are left out, so two cards that differ only in those
		 * fields print alike.
		 */
		@Override
		public String toString() {
			return "RewardCard{" + "id='" + id + '\'' + ", rewardTitle='"
					+ rewardTitle + '\'' + ", rewardCity='" + rewardCity
					+ '\'' + ", rewardDate='" + rewardDate + '\''
					+ ", rewardLimit='" + rewardLimit + '\'' + ", rewardStatus='" + rewardStatus + '\''
					+ ", rewardApply='" + rewardApply + '\'' + ", rewardRules='" + rewardRules + '\'' + '}';
		}
	}

	public ArrayList<RewardCard> getCardDetails() {
		return cardDetails;
	}

	public ArrayList<RewardCard>[] getCardsArray() {
		return cardsArray;
	}

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public ArrayList<RewardCard> getNoUsedDetails() {
		return noUsedDetails;
	}

	public ArrayList<RewardCard> getRejectDetails() {
		return rejectDetails;
	}

	public ArrayList<RewardCard> getTimeOutDetails() {
		return timeOutDetails;
	}

	public ArrayList<RewardCard> getUsedDetails() {
		return usedDetails;
	}

	public ArrayList<RewardCard> getValidDetails() {
		return validDetails;
	}

	public ArrayList<RewardCard> getVerifyDetails() {
		return verifyDetails;
	}

	public void setCardDetails(ArrayList<RewardCard> cardDetails) {
		this.cardDetails = cardDetails;
	}

	public void setCardsArray(ArrayList<RewardCard>[] cardsArray) {
		this.cardsArray = cardsArray;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setNoUsedDetails(ArrayList<RewardCard> noUsedDetails) {
		this.noUsedDetails = noUsedDetails;
	}

	public void setRejectDetails(ArrayList<RewardCard> rejectDetails) {
		this.rejectDetails = rejectDetails;
	}

	public void setTimeOutDetails(ArrayList<RewardCard> timeOutDetails) {
		this.timeOutDetails = timeOutDetails;
	}

	public void setUsedDetails(ArrayList<RewardCard> usedDetails) {
		this.usedDetails = usedDetails;
	}

	public void setValidDetails(ArrayList<RewardCard> validDetails) {
		this.validDetails = validDetails;
	}

	public void setVerifyDetails(ArrayList<RewardCard> verifyDetails) {
		this.verifyDetails = verifyDetails;
	}

}
