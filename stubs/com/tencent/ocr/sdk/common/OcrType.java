/* Stand-in for the Tencent OCR SDK (not served): what to recognise. */
package com.tencent.ocr.sdk.common;

public enum OcrType {
    IDCardOCR_FRONT, IDCardOCR_BACK
}
