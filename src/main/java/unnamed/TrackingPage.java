/*
 * Identifiers for app pages and a few B_-prefixed entries, each bound at declaration to the Module
 * it belongs to. The grouping comes only from the constructor argument, not from a constant's name
 * or its place in the list, so a constant may sit among entries of another module. Declaration
 * order fixes ordinal() and the order of values(), and name() returns the identifier itself.
 * Reordering or renaming constants therefore changes anything built on those.
 */
package unnamed;

public enum TrackingPage {
    P_Sys_Login(Module.Sys),
    P_Home(Module.Home),

    P_Sys_City(Module.Sys),
    P_Sys_Banner(Module.Sys),

    P_Home_XinRen(Module.Home),
    P_Home_Helper(Module.Home),
    /**
     * Although named under Home, this entry is assigned to Module.Sys.
     */
    P_Home_My(Module.Sys), // 首页我

    P_Helper_JiRi(Module.Helper), //吉日
    P_Helper_YuSuan(Module.Helper), //预算规划
    P_Helper_DengJi(Module.Helper),
    P_Helper_Games(Module.Helper), //小游戏

    /**
     * Assigned to Module.Helper, not Module.Consult.
     */
    P_Consult_Single(Module.Helper),// 在线咨询单页

    P_My_Favorite(Module.My), //收藏
    P_My_Card(Module.My), //备婚卡片
    P_My_Card_Detail(Module.My), //备婚卡片详情页
    P_My_Setting(Module.My), //设置页


    P_Hotel_OneKey(Module.Hotel),
    P_Hotel_Search(Module.Hotel), //搜索
    P_Hotel_List(Module.Hotel),
    P_Hotel_Detail(Module.Hotel),
    P_Hotel_Gift(Module.Hotel),
    P_Hotel_Pictures(Module.Hotel),
    P_Hotel_Map(Module.Hotel),
    P_Hotel_Menu(Module.Hotel),
    P_Hotel_Comment(Module.Hotel),
    P_Hotel_Submit(Module.Hotel),
    P_Hotel_Schedule(Module.Hotel),
    P_Hotel_Reserve(Module.Hotel),

    P_SheYing_List(Module.SheYing),
    P_SheYing_Search(Module.SheYing),
    P_SheYing_Detail(Module.SheYing),
    P_SheYing_YouHui(Module.SheYing),
    P_SheYing_Gift(Module.SheYing),
    P_SheYing_Map(Module.SheYing),
    P_SheYing_Comment(Module.SheYing),
    P_SheYing_Submit(Module.SheYing),
    P_SheYing_TaoXi_List(Module.SheYing), //摄影套餐
    P_SheYing_TaoXi(Module.SheYing), //摄影套餐筛选
    P_SheYing_TaoXi_Deatil(Module.SheYing),//摄影套餐详情
    P_XiTie_HOME(Module.XiTie),
    P_XiTie_BinKeHuiFu(Module.XiTie),
    P_XiTie_MoBan(Module.XiTie),
    P_XiTie_MoBan_Preview(Module.XiTie),
    P_XiTie_HunLiXinXi(Module.XiTie),
    P_XiTie_HunLiXinXi_GPS(Module.XiTie),
    P_XiTie_BianJiFengMian(Module.XiTie),
    P_XiTie_BianJiXiTie(Module.XiTie),
    /**
     * These entries use a BianJiXiTie prefix instead of XiTie but still belong to Module.XiTie.
     */
    P_BianJiXiTie_Music(Module.XiTie), // 喜帖音乐选择
    P_BianJiXiTie_DiaoXuShanChu(Module.XiTie), // 喜帖选择雕琢删除
    P_BianJiXiTie_Preview(Module.XiTie), // 喜帖预览
    P_BianJiXiTie_TianJiaPinTu(Module.XiTie), // 喜帖添加拼图
    P_BianJiXiTie_PinTuMoBan(Module.XiTie),// 喜帖拼图模板


    P_XiTie_XuanZeZhaoPin(Module.XiTie),
    /**
     * Has no P_ prefix, yet its module is still XiTie.
     */
    WeddingInvitation_Photo(Module.XiTie),
    P_XiTie_Done(Module.XiTie),


    P_SheQu_List(Module.SheQu), // 全部
    P_SheQu_List_Riji(Module.SheQu), // 新人日记
    P_SheQu_List_Xingfu(Module.SheQu), // 幸福段落
    P_SheQu_List_Gonglue(Module.SheQu), // 备婚达人攻略
    P_SheQu_List_Gushi(Module.SheQu), // 大咖爱情故事
    P_SheQu_List_Zhuanrang(Module.SheQu), // 新人转让
    P_SheQu_Search(Module.SheQu), // 摄趣搜索
    P_SheQu_Detail(Module.SheQu), // 摄趣详情

    P_SheQu_Mylist(Module.SheQu),
    P_SheQu_Myreply(Module.SheQu),

    /**
     * The success entries are listed together, but each carries its own module: Sys, Hotel,
     * SheYing and HunQing in turn.
     */
    P_Sys_Success(Module.Sys),
    P_Hotel_Success(Module.Hotel),
    P_SheYing_Success(Module.SheYing),
    P_HunQing_Success(Module.HunQing),

    P_HunQing_Comment(Module.HunQing),
    P_HunQing_Submit(Module.HunQing),

    /**
     * B_-prefixed entries share this enum and the SheQu module with the page entries.
     */
    B_SheQu_Submit(Module.SheQu),
    B_SheQu_JingHua(Module.SheQu),
    B_SheQu_Comment(Module.SheQu),
    B_SheQu_Share(Module.SheQu),


    P_HunQing_AnLi_List(Module.HunQing),  //本地婚礼案例
    P_HunQing_AnLi_Deatil(Module.HunQing),
    P_HunQing_SJAnLi_List(Module.HunQing),  //同城实景案例
    P_HunQing_TaoXi(Module.HunQing),

    P_HunQing_TaoXi_Deatil(Module.HunQing),
    P_HunQing_DetailZP(Module.HunQing),
    P_HunQing_List(Module.HunQing),
    P_HunQing_Search(Module.HunQing),
    P_HunQing_DetailSJ(Module.HunQing),
    P_HunQing_DetailSJ_Banner(Module.HunQing),
    P_HunQing_Map(Module.HunQing),
    P_HunQing_YouHui(Module.HunQing),
    P_HunQing_Gift(Module.HunQing),
    P_HunQing_List_3Steps(Module.HunQing),
    P_HunQing_List_Style(Module.HunQing),

    P_Story_Home(Module.Story),
    P_Story_New(Module.Story),
    P_Story_Detail(Module.Story),
    P_Story_Comment(Module.Story),
    P_Story_MyStory(Module.Story),
    P_Story_Setting(Module.Story),
    P_Story_Cover(Module.Story),
    P_Story_Done(Module.Story),
    P_Story_Pic_Manager(Module.Story),
    P_Story_Edit(Module.Story),
    P_Story_Edit_ChangeCover(Module.Story),
    P_Story_Set_ChangeCover(Module.Story),


    /**
     * The Seating entries have no P_ prefix, and all five map to Module.Seating.
     */
    Seating_home(Module.Seating),
    Seating_List(Module.Seating),
    Seating_Text(Module.Seating),
    Seating_Search(Module.Seating),
    Seating_Information(Module.Seating),

    P_MiYue_Home(Module.MiYue), //独家密约
    P_MiYue_Detail(Module.MiYue),
    P_MiYue_Booking(Module.MiYue),
    P_MiYue_Success(Module.MiYue),

    P_Faxian(Module.Faxian),
    P_Faxian_Hunpin_List(Module.Faxian),
    P_Faxian_Magazine(Module.Faxian),
    P_Faxian_Magazine_Detail(Module.Faxian),
    P_Faxian_Hunpin_Detail(Module.Faxian),
    P_Faxian_MyHunpin(Module.Faxian),
    P_Faxian_Magazine_Comment(Module.Faxian),
    P_Faxian_Hunpin_Detail_Comment(Module.Faxian),
    P_LoveAlbum_Create(Module.LoveAlbum),
    P_LoveAlbum_Edit(Module.LoveAlbum),
    P_LoveAlbum_Preview(Module.LoveAlbum),
    /**
     * Declared after the LoveAlbum entries but assigned to Module.SheYing.
     */
    P_SheYing_THTaoXi_List(Module.SheYing),
    P_SheYing_THTaoXi(Module.SheYing),


    P_HunChe_List(Module.HunChe),
    P_HunChe_Detail(Module.HunChe),
    P_HunChe_CS_Online(Module.HunChe),
    P_HunChe_Success(Module.HunChe),

    P_LvPai_List(Module.LvPai),
    P_LvPai_ZhiFu_Detail(Module.LvPai),
    P_LvPai_DetailSJ(Module.LvPai),
    P_LvPai_DetailTX(Module.LvPai),
    P_LvPai_DetailTx_Info(Module.LvPai),
    /**
     * Last constant; the semicolon after it ends the list, so a constant added after it needs a
     * comma here.
     */
    P_SheYing_Photo(Module.SheYing)
    ;


    /**
     * Enum constants are single instances, so this field is shared by every reference to a given
     * constant; it is public and not final.
     */
    public Module module;

    /**
     * Runs once per constant when the enum class initializes, storing that constant's module.
     */
    TrackingPage(Module module) {
        this.module = module;
    }

    /**
     * Seventeen modules; each TrackingPage refers to exactly one, and many pages share a module.
     */
    public enum Module {
        Sys, Hotel, SheYing, HunQing, Home, Helper, My, SheQu,
        XiTie/*喜帖*/, Story/*图文故事*/, Seating/*开席助手*/, MiYue/*独家密约*/,
        Consult/*在线咨询单页*/, Faxian/*发现*/, LoveAlbum/*电子相册*/,
        HunChe/*婚车租赁*/, LvPai/*旅拍*/;


        /**
         * Modules carry no data, so the constructor does nothing.
         */
        Module() {
        }


    }


}
