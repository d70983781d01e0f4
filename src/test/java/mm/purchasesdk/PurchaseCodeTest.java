/*
 * Checks PurchaseCode's static lookups: both texts of a listed code, the entry kept for 219, the
 * UNDEFINED_ERR fallback for the unlisted code 9999, and the static status code.
 */
package mm.purchasesdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PurchaseCodeTest {

    @Test
    public void textsOfKnownAndUnknownCodesAndTheStatusCode() {
        assertEquals("SDK运行环境错误，初始化错误", PurchaseCode.getDescription(PurchaseCode.NOTINIT_ERR));
        assertEquals("SDK正在运行，未初始化", PurchaseCode.getReason(PurchaseCode.NOTINIT_ERR));
        // 219 is put twice; the later entry wins.
        assertEquals("申请安全凭证失败，网络连接异常", PurchaseCode.getDescription(219));
        assertEquals("申请安全凭证失败，网络连接异常", PurchaseCode.getReason(219));

        assertEquals(PurchaseCode.UNDEFINED_ERR, PurchaseCode.getDescription(9999));
        assertEquals(PurchaseCode.UNDEFINED_ERR, PurchaseCode.getReason(9999));

        // The status code is static, so UNKNOWN_ERR holds here only while nothing else in the same
        // JVM has set it.
        assertEquals(PurchaseCode.UNKNOWN_ERR, PurchaseCode.getStatusCode());
        PurchaseCode.setStatusCode(PurchaseCode.ORDER_OK);
        assertEquals(PurchaseCode.ORDER_OK, PurchaseCode.getStatusCode());
    }
}
