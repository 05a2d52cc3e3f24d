// Stand-in for the host security SDK's base class com.volcengine.mobsecBiz.matrix.pgla: plain, no behaviour.
package com.volcengine.mobsecBiz.matrix;

public class pgla {
}
