package cn.org.dalrifen.module_mine.phone

import androidx.annotation.Keep

/**
 * 修改手机号请求body。
 *
 */
@Keep
class ModifyPhoneBody(
  val newPhone: String,
  /**
   * 新手机验证码
   */
  var newPhoneCode: String,
  var oldPhone: String,
  /**
   * 旧手机验证码
   */
  var oldPhoneCode: String,

  /**
   * 短信验证码业务类型。
   */
  var smsType: String
)
