package com.renledor.parent.pdf

/**
 * Has no members or constructor parameters, so instances carry no state.
 */
class PdfReportGenerator
