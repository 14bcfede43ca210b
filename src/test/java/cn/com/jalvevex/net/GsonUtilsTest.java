/*
 * Feeds literal JSON bodies to GsonUtils and checks what comes back. A Class, a TypeToken Type and
 * the list form each yield typed data. A non-zero code keeps its code and msg. Empty, non-JSON or
 * cut-off bodies throw a RuntimeException. Writing a map drops null entries, and a bean survives a
 * write-then-read round trip. The tests share only the ORDER_PAGE type and no mutable state.
 */
package cn.com.jalvevex.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.com.jalvevex.bean.BaseResponseBean;
import cn.com.jalvevex.bean.ServerBean;
import cn.com.jalvevex.bean.me.MerchantApplyInfo;
import cn.com.jalvevex.bean.order.UnifiedOrderInfo;
import cn.com.jalvevex.bean.userloginregistered.VerifyCodeBean;
import cn.com.jalvevex.utils.Page;

/** The response envelope {"code","msg","data"} as every request's parseNetworkResponse reads it. */
public class GsonUtilsTest {

    /**
     * The anonymous TypeToken subclass keeps the nested generic type, which a Class object loses
     * to erasure. Both the success test and the bad-body test parse with it.
     */
    private static final Type ORDER_PAGE = new TypeToken<BaseResponseBean<Page<UnifiedOrderInfo>>>() {
    }.getType();

    @Test
    public void successEnvelopeGivesTypedDataByClassByTypeAndAsList() {
        // The class form names only the data type, VerifyCodeBean, and the envelope wraps it.
        BaseResponseBean<VerifyCodeBean> login = GsonUtils.GsonToNetObject(
                "{\"code\":0,\"msg\":\"ok\",\"data\":{\"token\":\"t-1\"}}", VerifyCodeBean.class);
        assertEquals(Integer.valueOf(0), login.getCode());
        assertEquals("t-1", login.getData().getToken());

        // This body has no msg key and still parses, so msg may be absent from a success envelope.
        BaseResponseBean<Page<UnifiedOrderInfo>> orders = GsonUtils.GsonToNetObject(
                "{\"code\":0,\"data\":{\"records\":[{\"title\":\"问诊\",\"orderStatus\":15}]}}", ORDER_PAGE);
        UnifiedOrderInfo order = orders.getData().getRecords().get(0);
        assertEquals("问诊", order.getTitle());
        assertEquals(15, order.getOrderStatus());

        // the splash screen stores these; elements must be beans, not Gson's maps
        BaseResponseBean<List<ServerBean>> servers = GsonUtils.GsonToNetList(
                "{\"code\":0,\"data\":[{\"id\":9,\"serverDomain\":\"http://h\"}]}", ServerBean.class);
        ServerBean server = servers.getData().get(0);
        assertEquals(9, server.getId());
        assertEquals("http://h", server.getServerDomain());
    }

    @Test
    public void nonZeroCodeKeepsCodeAndMessageForHandleCode() {
        // A JSON null under data yields null data, not an exception. The bare body "null" in the
        // next test does throw.
        BaseResponseBean<VerifyCodeBean> r = GsonUtils.GsonToNetObject(
                "{\"code\":30002,\"msg\":\"请先绑定银行卡\",\"data\":null}", VerifyCodeBean.class);
        assertEquals(Integer.valueOf(30002), r.getCode());
        assertEquals("请先绑定银行卡", r.getMsg());
        assertNull(r.getData());
    }

    @Test
    public void emptyOrBadBodyThrowsSoTheRequestEndsInOnError() {
        // The five bodies are empty, whitespace only, the JSON literal null, HTML, and an object
        // cut off after "data":. All three entry points must throw for each one. Passing the body
        // as the assertion message names the case that failed.
        for (String body : new String[]{"", "  ", "null", "<html>504</html>", "{\"code\":0,\"data\":"}) {
            assertThrows(body, RuntimeException.class, () -> GsonUtils.GsonToNetObject(body, VerifyCodeBean.class));
            assertThrows(body, RuntimeException.class, () -> GsonUtils.GsonToNetObject(body, ORDER_PAGE));
            assertThrows(body, RuntimeException.class, () -> GsonUtils.GsonToNetList(body, ServerBean.class));
        }
    }

    @Test
    public void requestBodyLeavesOutNullsAndSavedDraftComesBack() {
        // LinkedHashMap fixes the key order, so once the null regionId is dropped the exact
        // expected string is {"current":1}.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("regionId", null);
        params.put("current", 1);
        assertEquals("{\"current\":1}", GsonUtils.GsonString(params));

        MerchantApplyInfo draft = new MerchantApplyInfo();
        draft.setName("百草堂");
        MerchantApplyInfo back = GsonUtils.GsonToBean(GsonUtils.GsonString(draft), MerchantApplyInfo.class);
        assertEquals("百草堂", back.getName());
        assertTrue(GsonUtils.GsonString(draft).contains("\"name\":\"百草堂\""));
    }
}
