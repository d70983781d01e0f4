/*
 * Maps the purchase SDK's integer status codes to human-readable text and holds one shared current
 * status code. Callers compare results against the public int constants, then call getDescription
 * or getReason to turn a code into a message. Both getters share one static lookup table that is
 * built lazily by init on the first call to either getter. Any code not in the table falls back to
 * UNDEFINED_ERR. setStatusCode and getStatusCode store and return a single static int and do not
 * touch the table.
 */
package mm.purchasesdk;

import java.util.HashMap;

public class PurchaseCode{
    /**
     * Not a status code but the fallback string. Both getters return it when the table has no
     * entry for the requested code.
     */
    public final static String UNDEFINED_ERR = "未定义错误";
	/**
	 * Zero equals the initial value of statusCode. It has a table entry, so
	 * getDescription(getStatusCode()) before any setStatusCode call returns UNKNOWN_ERR's text,
	 * not UNDEFINED_ERR.
	 */
	public final static int 	UNKNOWN_ERR = 0;									//未知错误
    public final static int   INIT_OK = 100;                                		//初始化成功
	public final static int 	QUERY_OK = 101;                                 	//查询成功
    public final static int 	ORDER_OK = 102;                                 	//订购成功
    public final static int 	UNSUB_OK = 103;                                 	//退订成功
	public final static int 	AUTH_OK = 104;                                   	//鉴权成功

	/**
	 * init puts no entry for 105, so getDescription(ORDER_RETRY) and getReason(ORDER_RETRY) both
	 * return UNDEFINED_ERR.
	 */
	public final static int 	ORDER_RETRY = 105;									//订购操作失败，应用程序重试
	
    public final static int 	AUTH_INSUFFICIENT_FUNDS = 271;                 	 	//余额不足
    
	public final static int 	QUERY_NOT_FOUND = 501;      						//查询失败，用户未订购该业务
	public final static int 	QUERY_PAYCODE_ERROR = 502;      					//查询失败，计费点代码错误或不存在
	public final static int 	QUERY_NO_AUTHORIZATION = 503;       				//查询失败，没有授权调用该能力
	public final static int 	QUERY_CSSP_BUSY = 504;       						//查询失败，能力服务忙
	public final static int 	QUERY_OTHER_ERROR = 505;       						//查询失败，其他，平台未知错误
	public final static int 	QUERY_INVALID_USER = 506;       					//查询失败，用户身份验证失败
	public final static int 	QUERY_INVALID_APP = 507; 							//查询失败，应用身份验证失败
	public final static int 	QUERY_LICENSE_ERROR = 508;							//查询失败，制作授权文件错误
	public final static int 	QUERY_INVALID_SIGN = 509;							//查询失败，数字签名不正确
	public final static int 	QUERY_INVALID_SIDSIGN = 510;						//查询失败，sid签名不正确
	public final static int 	QUERY_NO_ABILITY = 511;								//查询失败，请求能力不存在
	public final static int 	QUERY_NO_APP = 512;									//查询失败，应用不存在
        
    public final static int 	NONE_NETWORK = 110;									//SDK运行环境错误，网络无连接
    /**
     * No table entry exists for 111, so both getters fall back to UNDEFINED_ERR for this code.
     */
    public final static int 	NOT_CMCC_ERR = 111;
    public final static int 	PARAMETER_ERR = 112;								//SDK运行环境错误，参数错误
    public final static int 	NOTINIT_ERR = 113;									//SDK运行环境错误，未初始化
    public final static int 	NOGSM_ERR = 114;									//SDK运行环境错误，暂不支持无3G模组的平板电脑设备
    public final static int 	NETWORKTIMEOUT_ERR = 115;							//SDK运行环境错误，网络超时
    public final static int 	NOMOREREQUEST_ERR = 116;							//SDK正在运行，禁止再次调用
    public final static int 	XML_EXCPTION_ERROR = 117;							//xml文件解析异常
    
    public final static int 	AUTH_SDK_ERROR = 263;       						//鉴权失败，SDK内部错误
    public final static int 	AUTH_OTHER_ERROR = 250;       						//鉴权失败，其他，平台未知错误
    public final static int 	AUTH_PAYCODE_ERROR = 247;      						//鉴权失败，计费点代码错误或不存在
    public final static int 	AUTH_FROZEN = 246;   								//鉴权失败，用户已订购，但订购关系暂停
    public final static int 	AUTH_NOT_FOUND = 244;      							//鉴权失败，用户未订购该业务，可以订购
    public final static int 	AUTH_FORBIDDEN = 245;								//用户未订购该业务，但业务目前不允许订购
    public final static int 	AUTH_OVER_COMSUMPTION = 270;      					//鉴权失败，您今天消费的费用已累计超过今日限额，暂时无法继续购买
    public final static int 	AUTH_PRODUCT_ERROR = 273;      						//鉴权失败，商品信息为空
    public final static int 	AUTH_NO_AUTHORIZATION = 248;       					//鉴权失败，没有授权调用该能力
    public final static int 	AUTH_CSSP_BUSY = 249;       						//鉴权失败，能力服务忙
    /**
     * Codes 240, 241, 242, 243 and 258 in this block get no entry in init, so lookups of them
     * return UNDEFINED_ERR.
     */
    public final static int 	AUTH_NOORDER = 240;       							//查询失败，用户未订购该业务
    public final static int 	AUTH_FORBID_ORDER = 268;    						//鉴权失败，应用内支付开关关闭，不能订购业务
    public final static int 	AUTH_PARSE_FAIL = 241;      						//返回结果解析失败
    public final static int 	AUTH_VALIDATE_FAIL = 242;       					//服务器报文体校验失败
    public final static int 	AUTH_INVALID_USER = 254;        					//用户身份验证失败
    public final static int 	AUTH_INVALID_APP = 255;         					//应用身份验证失败
    public final static int 	AUTH_LICENSE_ERROR = 256;       					//制作授权文件错误
    public final static int 	AUTH_INVALID_SIGN = 257;        					//数字签名不正确
    public final static int 	AUTH_INVALID_SIDSIGN = 258;         				//sid签名不正确
    public final static int 	AUTH_STATICMARK_FIALED = 243;       				//静态指纹解密失败
    public final static int 	AUTH_NO_ABILITY = 259;          					//鉴权失败，请求能力不存在 
    public final static int 	AUTH_NO_APP = 260;              					//鉴权失败，应用不存在 
    public final static int 	AUTH_TIME_LIMIT = 261;          					//鉴权失败，多次计费点(0期限)用户已定购，在定购间隔时间内
    public final static int 	AUTH_INVALID_ORDERCOUNT = 266;      				//鉴权失败,订购个数超出限制
    public final static int 	AUTH_UNDEFINED_ERROR = 262;         				//鉴权失败，未定义的错误 
    public final static int 	AUTH_NO_PICODE = 265;					          	//用户未订购该业务，可以订购，但业务不需要图形验证码
    public final static int 	AUTH_NO_BUSINESS = 264;					          	//鉴权失败，业务不存在
    public final static int 	AUTH_STATICMARK_DECRY_FAILED = 251;					//鉴权指纹解密失败
    public final static int 	AUTH_STATICMARK_VERIFY_FAILED = 252;				//鉴权指纹校验失败
    public final static int 	AUTH_FORBID_CHECK_CERT = 267;						//如果客户端正在申请授权文件,不允许再次申请,只能等待上次申请结束后，再次申请
    public final static int 	AUTH_NO_DYQUESTION = 253;							//鉴权失败,没有应对的挑战问题
    public final static int 	AUTH_NOT_DOWNLOAD = 269;							// 鉴权失败， 用户未订购该业务，但应用来源不可靠，不允许用户订购 (无应用下载记录) 
    public final static int 	AUTH_TRADEID_ERROR = 272;							// 鉴权失败,交易ID出错

    /**
     * The neighbouring query codes 501 to 512 all have entries, but 500 does not, so it resolves
     * to UNDEFINED_ERR.
     */
    public final static int 	QUERY_FROZEN = 500;									//查询失败，用户已订购，但订购关系暂停
   
    /**
     * Of these three, only CHANNEL_ERR (600) is put into the table. LOADCHANNEL_ERR (200) and
     * UNSUPPORT_ENCODING_ERR (300) fall back to UNDEFINED_ERR.
     */
    public final static int 	CHANNEL_ERR = 600;            						//渠道文件读取出错
    public final static int 	LOADCHANNEL_ERR = 200;              				//渠道信息加载出错
    public final static int 	UNSUPPORT_ENCODING_ERR = 300;        				//报文编码不支持
    public final static int 	SDK_RUNNING = 120;    								//SDK正在运行，禁止再次调用
    public final static int 	RESPONSE_ERR = 121;         						//Response校验出错
    
    public final static int 	BILL_NO_ABILITY = 414;        						//订购失败，请求能力不存在
    public final static int 	BILL_NO_APP = 415;         							//订购失败，应用不存在
    public final static int 	BILL_UNDEFINED_ERROR = 416;       					//订购失败，未知错误
    public final static int 	BILL_INVALID_ORDERCOUNT = 417;    					//订购失败，无效的订购数量
    public final static int 	BILL_SDK_ERROR = 418;       						//订购失败，SDK内部错误
    public final static int 	BILL_NO_BUSINESS = 419;       				 		//订购失败，业务不存在
    public final static int 	BILL_SMSCODE_ERROR = 420;       				 	//订购失败，短信验证码输入错误
    public final static int 	BILL_INTERNAL_FAIL = 421;           				//订购失败,内部未知错误
        
    public final static int 	UNSUB_PAYCODE_ERROR = 460;      					//退订失败，计费点代码错误或不存在
    public final static int 	UNSUB_NO_AUTHORIZATION = 461;       				//退订失败，没有授权调用该能力
    public final static int 	UNSUB_INVALID_SIDSIGN = 462;        				//退订失败，sid签名制作错误
    public final static int 	UNSUB_CSSP_BUSY = 463;      						//退订失败，能力服务忙
    public final static int 	UNSUB_INVALID_USER = 464;       					//退订失败，用户身份验证失败
    public final static int 	UNSUB_LICENSE_ERROR = 465;      					//退订失败，数字签名不正确
    public final static int 	UNSUB_NO_ABILITY = 466;     						//退订失败，请求能力不存在
    public final static int 	UNSUB_NO_APP = 467;     							//退订失败，应用不存在
    public final static int 	UNSUB_NOT_FOUND = 468;      						//退订失败，用户未订购该业务
    public final static int 	UNSUB_INTERNAL_ERROR = 469;      					//退订失败，内部错误
    public final static int 	PROTOCOL_ERR = 119;      							//协议出错
    public final static int 	BILL_CANCEL_FAIL = 401;								//订购失败,取消支付
    public final static int 	BILL_PW_FAIL = 404;									//订购失败,支付密码错误
    
    /**
     * All five codes from 210 to 214 are mapped in init to the same text, so a caller cannot tell
     * them apart by message alone.
     */
    public final static int 	APPLYCERT_IMEI_ERR=210;
    public final static int 	APPLYCERT_APP_ERR=211;
    public final static int 	APPLYCERT_CONFIG_ERR=212;
    public final static int 	APPLYCERT_VALUE_ERR=213;
    public final static int 	APPLYCERT_OTHER_ERR=214;
    
    /**
     * Codes 215 to 221 each get their own entry in init. MSG_CHECK_CERT_DIALOG_PAD (222) gets
     * none.
     */
    public final static int 	CETRT_SID_ERR=215;
    public final static int 	CERT_PKI_ERR=216;
    public final static int 	CERT_PUBKEY_ERR=217;
    public final static int 	CERT_IMSI_ERR=218;   
    public final static int 	CERT_NETWORK_FAIL=219;
    public final static int 	CERT_SMS_ERR=220;
    public final static int 	CERT_EXCEPTION=221;
    public final static int 	MSG_CHECK_CERT_DIALOG_PAD=222;
    
    /**
     * This code has a table entry. Its value sits among the 1xx SDK-environment codes rather than
     * next to the other SID-sign codes such as 258, 413, 462 and 510.
     */
    public final static int INVALID_SIDSIGN_ERR=118;
    
    /**
     * None of the codes from 230 to 233 is put into the table, so both getters return
     * UNDEFINED_ERR for them.
     */
    public final static int COPYRIGHT_PARSE_ERR=230;
    public final static int COPYRIGHT_NOTFOUND_ERR=231;
    public final static int COPYRIGHT_PROTOCOL_ERR=232;
    public final static int COPYRIGHT_VALIDATE_FAIL=233;
    
    public final static int 	BILL_DYMARK_CREATE_ERROR=400;
    public final static int 	BILL_CHECKCODE_ERROR=403;
    public final static int 	BILL_DIALOG_SHOWERROR=402;
    public final static int 	BILL_CSSP_BUSY=406;
    
    public final static int BILL_LICENSE_ERROR = 410;
    public final static int BILL_DYMARK_ERROR = 411;
    public final static int BILL_INVALID_SIGN = 412;
    public final static int BILL_INVALID_SIDSIGN = 413;
    public final static int BILL_INVALID_SESSION = 405;
    public final static int BILL_INVALID_LICENSE = 407;
    public final static int BILL_INVALID_USER = 408;
    public final static int BILL_INVALID_APP = 409;
    
    
    
  /**
   * Raw map from the boxed Integer status code to a CodeInfo whose description and reason fields
   * the getters read. It stays null until the first getter call, and init then fills it once.
   */
  private static HashMap mCodeInfo = null;
  
  /**
   * Shared holder for a single current status code, independent of the table. It starts at 0 and
   * changes only through setStatusCode.
   */
  private static int statusCode = 0 ;

  /** 
   * @输入参数： code - 状态码
   *
   * @输出参数 description - 错误描述 
   *
   * 根据状态码获得错误描述信息，有详细的错误信息。
   * 针对每一种状态码，都有描述信息。
   * 
   **/
  
  public static String getDescription(int code){
  	// Lazy initialisation: the first call to either getter builds the table, and later calls reuse
  	// it.
  	if(mCodeInfo == null){
  		init();
  	}
  	// get(code) autoboxes the int to Integer, which matches the boxed keys that init stored. For
  	// example, 404 finds BILL_PW_FAIL's entry and returns its description, while 105 finds null
  	// and returns UNDEFINED_ERR.
  	return mCodeInfo.get(code)!=null? ((CodeInfo)mCodeInfo.get(code)).description:UNDEFINED_ERR;
  }
  
  /**
   * 输入参数： code - 状态码
   *
   * @输出参数 reason - 错误原因和用户操作建议  
   * 根据状态码获得错误的包括错误原因简述，对用户的操作建议。
   * 仅针对每一种状态码，都有简短的错误原因提示和用户操作建议。
   **/
  
  public static String getReason(int code){
  	// Same lazy check as getDescription, so either getter may be called first.
  	if(mCodeInfo == null){
  		init();
  	}
  	// Same lookup as getDescription but returns the entry's reason field. Any code missing from
  	// the table still yields UNDEFINED_ERR.
  	return mCodeInfo.get(code)!=null? ((CodeInfo)mCodeInfo.get(code)).reason:UNDEFINED_ERR;
  }

  /**
   * Allocates a fresh map and fills it. The getters call it only while mCodeInfo is null, so the
   * table is built once per class load.
   */
  private static void init(){
  	mCodeInfo = new HashMap();
  	
  	// Success codes 100 to 104 get entries here. ORDER_RETRY (105), though numbered with them,
  	// does not.
  	mCodeInfo.put(INIT_OK,new CodeInfo("初始化成功","初始化成功"));
    mCodeInfo.put(QUERY_OK,new CodeInfo("查询成功","查询成功"));
    mCodeInfo.put(ORDER_OK,new CodeInfo("订购成功","订购成功"));
    mCodeInfo.put(UNSUB_OK,new CodeInfo("退订成功","退订成功"));
    mCodeInfo.put(AUTH_OK,new CodeInfo("该商品已经购买","该商品已经购买"));
    mCodeInfo.put(RESPONSE_ERR,new CodeInfo("Response校验出错","Response校验出错"));
    
    // The five APPLYCERT codes share identical text, so lookups cannot distinguish them.
    mCodeInfo.put(APPLYCERT_IMEI_ERR,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(APPLYCERT_APP_ERR,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(APPLYCERT_CONFIG_ERR,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(APPLYCERT_OTHER_ERR,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(APPLYCERT_VALUE_ERR,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(CETRT_SID_ERR,new CodeInfo("SID生成失败","SID生成失败"));
    mCodeInfo.put(CERT_EXCEPTION,new CodeInfo("SDK初始化失败","SDK初始化失败"));
    mCodeInfo.put(CERT_IMSI_ERR,new CodeInfo("IMSI读取失败","IMSI读取失败"));
    mCodeInfo.put(CERT_NETWORK_FAIL,new CodeInfo("网络连接失败","网络连接失败"));
    mCodeInfo.put(CERT_PKI_ERR,new CodeInfo("PKI码生成失败","PKI码生成失败"));
    mCodeInfo.put(CERT_PUBKEY_ERR,new CodeInfo("公钥生成失败","公钥生成失败"));
    mCodeInfo.put(CERT_SMS_ERR,new CodeInfo("短信未到达","短信未到达"));
    
    mCodeInfo.put(SDK_RUNNING,new CodeInfo("SDK正在运行，禁止再次调用","SDK正在运行，禁止再次调用"));
    mCodeInfo.put(NONE_NETWORK,new CodeInfo("SDK运行环境错误，网络无连接","SDK运行环境错误，网络无连接"));
    mCodeInfo.put(PARAMETER_ERR,new CodeInfo("SDK运行环境错误，参数错误","SDK运行环境错误，参数错误"));
    // The two strings passed here differ, so for 113 getDescription and getReason return different
    // text. Most other entries pass the same text twice.
    mCodeInfo.put(NOTINIT_ERR,new CodeInfo("SDK运行环境错误，初始化错误","SDK正在运行，未初始化"));
    mCodeInfo.put(NOGSM_ERR,new CodeInfo("SDK运行环境错误，暂不支持无3G模组的平板电脑设备","SDK运行环境错误，暂不支持无3G模组的平板电脑设备"));
    mCodeInfo.put(NETWORKTIMEOUT_ERR,new CodeInfo("SDK运行环境错误，网络超时","SDK运行环境错误，网络超时"));
    mCodeInfo.put(NOMOREREQUEST_ERR,new CodeInfo("SDK正在运行，禁止再次调用","SDK正在运行，禁止再次调用"));
    mCodeInfo.put(XML_EXCPTION_ERROR,new CodeInfo("xml文件解析异常","xml文件解析异常"));

    // CERT_NETWORK_FAIL (219) was already put above. HashMap.put replaces the value for an
    // existing key, so lookups of 219 return this later text.
    mCodeInfo.put(CERT_NETWORK_FAIL,new CodeInfo("申请安全凭证失败，网络连接异常","申请安全凭证失败，网络连接异常"));
    
    mCodeInfo.put(INVALID_SIDSIGN_ERR,new CodeInfo("SID签名错误","SID签名错误"));
    mCodeInfo.put(PROTOCOL_ERR,new CodeInfo("协议出错","协议出错"));
    
    mCodeInfo.put(CHANNEL_ERR,new CodeInfo("渠道文件读取出错","渠道文件读取出错"));
    
    mCodeInfo.put(BILL_INVALID_ORDERCOUNT,new CodeInfo("订购失败，无效的订购数量","订购失败，无效的订购数量"));
    
    mCodeInfo.put(QUERY_NOT_FOUND,new CodeInfo("查询失败，用户未订购该业务","查询失败，用户未订购该业务"));
    mCodeInfo.put(QUERY_PAYCODE_ERROR,new CodeInfo("查询失败，计费点代码错误或不存在","查询失败，计费点代码错误或不存在"));
    mCodeInfo.put(QUERY_NO_AUTHORIZATION,new CodeInfo("查询失败，没有授权调用该能力","查询失败，没有授权调用该能力"));
    mCodeInfo.put(QUERY_CSSP_BUSY,new CodeInfo("查询失败，能力服务忙","查询失败，能力服务忙"));
    mCodeInfo.put(QUERY_OTHER_ERROR,new CodeInfo("查询失败，其他，平台未知错误","查询失败，其他，平台未知错误"));
    // The entry for code 0 is what callers get when statusCode has never been set.
    mCodeInfo.put(UNKNOWN_ERR,new CodeInfo("平台未知错误","平台未知错误"));
    mCodeInfo.put(QUERY_INVALID_USER,new CodeInfo("查询失败，用户身份验证失败","查询失败，用户身份验证失败"));
    mCodeInfo.put(QUERY_INVALID_APP,new CodeInfo("查询失败，应用身份验证失败","查询失败，应用身份验证失败"));
    mCodeInfo.put(QUERY_LICENSE_ERROR,new CodeInfo("查询失败，制作授权文件错误","查询失败，制作授权文件错误"));
    mCodeInfo.put(QUERY_INVALID_SIGN,new CodeInfo("查询失败，数字签名不正确","查询失败，数字签名不正确"));
    mCodeInfo.put(QUERY_INVALID_SIDSIGN,new CodeInfo("查询失败，sid签名不正确","查询失败，sid签名不正确"));
    mCodeInfo.put(QUERY_NO_ABILITY,new CodeInfo("查询失败，请求能力不存在","查询失败，请求能力不存在"));
    mCodeInfo.put(QUERY_NO_APP,new CodeInfo("查询失败，应用不存在","查询失败，应用不存在"));
    mCodeInfo.put(AUTH_NOT_FOUND,new CodeInfo("鉴权失败，用户未订购该业务，可以订购","鉴权失败，用户未订购该业务，可以订购"));
    mCodeInfo.put(AUTH_FORBIDDEN,new CodeInfo("鉴权失败，用户未订购该业务，但业务目前不允许订购","鉴权失败，用户未订购该业务，但业务目前不允许订购"));
    mCodeInfo.put(AUTH_FROZEN,new CodeInfo("鉴权失败，用户已订购，但订购关系暂停","鉴权失败，用户已订购，但订购关系暂停"));
    mCodeInfo.put(AUTH_PAYCODE_ERROR,new CodeInfo("鉴权失败，计费点代码错误或不存在","鉴权失败，计费点代码错误或不存在"));
    mCodeInfo.put(AUTH_NO_AUTHORIZATION,new CodeInfo("鉴权失败，没有授权调用该能力","鉴权失败，没有授权调用该能力"));
    mCodeInfo.put(AUTH_CSSP_BUSY,new CodeInfo("鉴权失败，能力服务忙","鉴权失败，能力服务忙"));
    mCodeInfo.put(AUTH_OTHER_ERROR,new CodeInfo("鉴权失败，其他，平台未知错误","鉴权失败，其他，平台未知错误"));
    mCodeInfo.put(AUTH_STATICMARK_DECRY_FAILED,new CodeInfo("鉴权失败,鉴权指纹解密失败","鉴权失败,鉴权指纹解密失败"));
    mCodeInfo.put(AUTH_STATICMARK_VERIFY_FAILED,new CodeInfo("鉴权失败,鉴权指纹校验失败","鉴权失败,鉴权指纹校验失败"));
    mCodeInfo.put(AUTH_NO_DYQUESTION,new CodeInfo("鉴权失败,没有应对的挑战问题","鉴权失败,没有应对的挑战问题"));
    mCodeInfo.put(AUTH_INVALID_USER,new CodeInfo("查询失败，用户身份验证失败","查询失败，用户身份验证失败"));
    mCodeInfo.put(AUTH_INVALID_APP,new CodeInfo("鉴权失败，应用身份验证失败","鉴权失败，应用身份验证失败"));
    mCodeInfo.put(AUTH_LICENSE_ERROR,new CodeInfo("鉴权失败，制作授权文件错误","鉴权失败，制作授权文件错误"));
    mCodeInfo.put(AUTH_INVALID_SIGN,new CodeInfo("鉴权失败，数字签名不正确","鉴权失败，数字签名不正确"));
    mCodeInfo.put(AUTH_NO_ABILITY,new CodeInfo("鉴权失败，请求能力不存在","鉴权失败，请求能力不存在"));
    mCodeInfo.put(AUTH_NO_APP,new CodeInfo("鉴权失败，应用不存在","鉴权失败，应用不存在"));
    // The two strings differ for 261, with only one carrying the failure prefix, so description
    // and reason give different text here. The same holds for 272 and 273 below, which differ by a
    // space.
    mCodeInfo.put(AUTH_TIME_LIMIT,new CodeInfo("鉴权失败，多次计费点(0期限)用户已订购，在订购间隔时间内","多次计费点(0期限)用户已订购，在订购间隔时间内"));
    mCodeInfo.put(AUTH_UNDEFINED_ERROR,new CodeInfo("鉴权失败，未定义的错误","鉴权失败，未定义的错误"));
    mCodeInfo.put(AUTH_SDK_ERROR,new CodeInfo("鉴权失败，SDK内部错误","鉴权失败，SDK内部错误"));
    mCodeInfo.put(AUTH_NO_BUSINESS,new CodeInfo("鉴权失败，业务不存在","鉴权失败，业务不存在"));
    mCodeInfo.put(AUTH_NO_PICODE,new CodeInfo("用户未订购该业务，可以订购，但业务不需要图形验证码","用户未订购该业务，可以订购，但业务不需要图形验证码"));
    mCodeInfo.put(AUTH_INVALID_ORDERCOUNT,new CodeInfo("鉴权失败,订购个数超出限制","鉴权失败,订购个数超出限制"));
    mCodeInfo.put(AUTH_FORBID_CHECK_CERT,new CodeInfo("如果客户端正在申请授权文件，不允许再次申请，只能等待上次申请结束后，再次申请","如果客户端正在申请授权文件，不允许再次申请，只能等待上次申请结束后，再次申请"));
    mCodeInfo.put(AUTH_FORBID_ORDER,new CodeInfo("鉴权失败, 应用内支付开关关闭，不能订购业务","鉴权失败, 应用内支付开关关闭，不能订购业务"));
    mCodeInfo.put(AUTH_OVER_COMSUMPTION,new CodeInfo("鉴权失败， 您今天消费的费用已累计超过今日限额，暂时无法继续购买","鉴权失败， 您今天消费的费用已累计超过今日限额，暂时无法继续购买"));
    mCodeInfo.put(AUTH_NOT_DOWNLOAD,new CodeInfo("鉴权失败， 用户未订购该业务，但应用来源不可靠，不允许用户订购 (无应用下载记录)","鉴权失败， 用户未订购该业务，但应用来源不可靠，不允许用户订购 (无应用下载记录)"));
    mCodeInfo.put(AUTH_INSUFFICIENT_FUNDS,new CodeInfo("鉴权失败， 您目前话费余额不足，请充值后再继续购买本应用内商品","鉴权失败， 您目前话费余额不足，请充值后再继续购买本应用内商品"));
    mCodeInfo.put(AUTH_TRADEID_ERROR,new CodeInfo("鉴权失败，交易ID出错","鉴权失败， 交易ID出错"));
    mCodeInfo.put(AUTH_PRODUCT_ERROR,new CodeInfo("鉴权失败，商品信息为空","鉴权失败， 商品信息为空"));
    
    // Billing failure codes 400 to 421 are mapped from here on. Every constant in that range has
    // an entry.
    mCodeInfo.put(BILL_DYMARK_CREATE_ERROR,new CodeInfo("订购失败,动态指纹生成失败","订购失败,动态指纹生成失败"));
    mCodeInfo.put(BILL_CANCEL_FAIL,new CodeInfo("订购失败，取消支付","订购失败，取消支付"));
    mCodeInfo.put(BILL_DIALOG_SHOWERROR,new CodeInfo("订购失败，无法显示订购对话框","订购失败，无法显示订购对话框"));
    mCodeInfo.put(BILL_CHECKCODE_ERROR,new CodeInfo("订购失败,验证码输入错误.出现该错误会重新启动订购流程","订购失败,验证码输入错误.出现该错误会重新启动订购流程"));
    mCodeInfo.put(BILL_PW_FAIL,new CodeInfo("订购失败，支付密码错误","订购失败，支付密码错误"));
    mCodeInfo.put(BILL_INVALID_SESSION,new CodeInfo("订购失败，会话无效","订购失败，会话无效"));
    mCodeInfo.put(BILL_CSSP_BUSY,new CodeInfo("订购失败，能力服务忙","订购失败，能力服务忙"));
    mCodeInfo.put(BILL_INVALID_LICENSE,new CodeInfo("订购失败，用户身份验证失败","订购失败，用户身份验证失败"));
    mCodeInfo.put(BILL_INVALID_USER,new CodeInfo("订购失败，用户身份验证失败","订购失败，用户身份验证失败"));
    mCodeInfo.put(BILL_INVALID_APP,new CodeInfo("订购失败，应用身份验证失败","订购失败，应用身份验证失败"));
    mCodeInfo.put(BILL_LICENSE_ERROR,new CodeInfo("订购失败，制作授权文件错误","订购失败，制作授权文件错误"));
    mCodeInfo.put(BILL_DYMARK_ERROR,new CodeInfo("订购失败,挑战问题回答错误,即动态指纹错误","订购失败,挑战问题回答错误,即动态指纹错误"));
    mCodeInfo.put(BILL_INVALID_SIGN,new CodeInfo("订购失败，数字签名不正确","订购失败，数字签名不正确"));
    mCodeInfo.put(BILL_INVALID_SIDSIGN,new CodeInfo("订购失败，sid签名不正确","订购失败，sid签名不正确"));
    mCodeInfo.put(BILL_NO_ABILITY,new CodeInfo("订购失败，请求能力不存在","订购失败，请求能力不存在"));
    mCodeInfo.put(BILL_NO_APP,new CodeInfo("订购失败，应用不存在","订购失败，应用不存在"));
    mCodeInfo.put(BILL_UNDEFINED_ERROR,new CodeInfo("订购失败，未知错误","订购失败，未知错误"));
    mCodeInfo.put(BILL_NO_BUSINESS,new CodeInfo("订购失败，业务不存在","订购失败，业务不存在"));
    mCodeInfo.put(BILL_SMSCODE_ERROR,new CodeInfo("订购失败，短信验证码输入错误","订购失败，短信验证码输入错误"));
    mCodeInfo.put(BILL_SDK_ERROR,new CodeInfo("订购失败，SDK内部错误","订购失败，SDK内部错误"));
    mCodeInfo.put(BILL_INTERNAL_FAIL,new CodeInfo("订购失败,内部未知错误","订购失败,内部未知错误"));
    
    // Unsubscribe failure codes 460 to 469 are each mapped to their own text.
    mCodeInfo.put(UNSUB_PAYCODE_ERROR,new CodeInfo("退订失败，计费点代码错误或不存在","退订失败，计费点代码错误或不存在"));
    mCodeInfo.put(UNSUB_NO_AUTHORIZATION,new CodeInfo("退订失败，没有授权调用该能力","退订失败，没有授权调用该能力"));
    mCodeInfo.put(UNSUB_INVALID_SIDSIGN,new CodeInfo("退订失败，sid签名制作错误","退订失败，sid签名制作错误"));
    mCodeInfo.put(UNSUB_CSSP_BUSY,new CodeInfo("退订失败，能力服务忙","退订失败，能力服务忙"));
    mCodeInfo.put(UNSUB_INVALID_USER,new CodeInfo("退订失败，用户身份验证失败","退订失败，用户身份验证失败"));
    mCodeInfo.put(UNSUB_LICENSE_ERROR,new CodeInfo("退订失败，数字签名不正确","退订失败，数字签名不正确"));
    mCodeInfo.put(UNSUB_NO_ABILITY,new CodeInfo("退订失败，请求能力不存在","退订失败，请求能力不存在"));
    mCodeInfo.put(UNSUB_NO_APP,new CodeInfo("退订失败，应用不存在","退订失败，应用不存在"));
    mCodeInfo.put(UNSUB_NOT_FOUND,new CodeInfo("退订失败，用户未订购该业务","退订失败，用户未订购该业务"));
    mCodeInfo.put(UNSUB_INTERNAL_ERROR,new CodeInfo("退订失败，内部错误","退订失败，内部错误"));
    
    
  }

	/**
	 * Stores any int without checking it against the table. A value with no entry still reads back
	 * unchanged through getStatusCode, but it resolves to UNDEFINED_ERR in the getters.
	 */
	public static void setStatusCode(int statusCode) {
		PurchaseCode.statusCode = statusCode;
	}

	/**
	 * Returns the last value passed to setStatusCode, or 0 if it was never called.
	 */
	public static int getStatusCode() {
		return statusCode;
	}
	
}
