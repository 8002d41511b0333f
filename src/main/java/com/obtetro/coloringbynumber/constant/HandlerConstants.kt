package com.obtetro.coloringbynumber.constant

/**
 * These are Message.what codes for a Handler. Codes handled by the same Handler must not repeat.
 * Most run from 140 to 164; 135, 137 and 300 to 321 fall outside that block, so a new code has to
 * be checked against all of them.
 */
object HandlerConstants {
    /**
     * 发送的 handler
     */
    //初始化基本信息完成
    const val INIT_BASE_INFO_FINISH = 140

    //重置保存按钮图片
    const val RESET_SAVE_IV_SOURCE = 141

    //关闭二建一的提示
    const val REWARD_HINT_DISMISS = 142

    //显示二建一的提示
    const val REWARD_HINT_SHOW = 143

    //显示水印文字
    const val SHOW_WATER_MARK_ANIMATION = 144

    //停止灰度提醒
    const val STOP_GRAY_TIPS_ANIMATION = 145

    //停止二建一提醒
    const val STOP_LIGHT_2_LIGHT_ANIMATION = 146

    //显示二建一提醒
    const val SHOW_LIGHT_2_LIGHT_ANIMATION = 147

    //隐藏lottie动画
    const val HIDE_LOTTIE = 148

    //显示广告
    const val REQUEST_REWARD_VIDEO = 149

    //隐藏成就提示
    const val HIDE_ACHIEVEMENT_THUMBNAIL_WINDOW = 150

    //显示成就提示
    const val SHOW_ACHIEVEMENT_THUMBNAIL_WINDOW = 151

    //隐藏成就内容窗口
    const val HIDE_ACHIEVEMENT_CONTENT_WINDOW = 152

    //隐藏“没有广告准备就绪TV”
    const val HIDE_REWARD_NOT_READY_TV = 153

    //开始执行编辑步骤
    const val START_EDIT = 154

    //开始执行模版动画
    const val START_TEMPLATE_ANIM = 155

    //开始分享
    const val EDIT_START_SHARE = 156

    //加载更多模版
    const val LOAD_MORE_TEMPLATE = 157

    //保存视频错误
    const val SAVE_VIDEO_ERROR = 158

    //顶部隐藏微商城
    const val E_COMMERCE_TOP_HIDE = 159

    //底部隐藏微商城
    const val E_COMMERCE_BOTTOM_HIDE = 160

    //显示 3 个任务 标签 完成
    const val SHOW_TASK_3_FINISH = 161

    //隐藏 3 个任务 标签 完成
    const val HIDE_TASK_3_FINISH = 162

    //隐藏灰度仙子弹窗
    const val HIDE_GUESS_TIPS = 163

    //隐藏 奖励弹窗
    const val HIDE_REWARD_RECEIVED_POPUP = 164

    //分享展示
    const val SHOW_SHARE_LAYOUT = 137

    //视频保存成功
    const val SAVE_VIDEO_SUCCESS = 135

    //显示 文本 收集
    const val SHOW_COLLECT_TEXT_TOAST = 301

    //隐藏 文本 收集 动画
    const val HIDE_COLLECT_TOAST = 300

    //寻找tips事件统计
    const val COLOR_USE_FIND_TIPS_2 = 302

    //关闭色彩引导提示
    const val COLOR_TIP_CLOSE_CODE = 311

    /**
     * 领取进度奖励
     */
    const val COLOR_TIP_PROP_GIFT = 321
}
