// Stand-in for Alibaba OpenIM (Contact): a stored contact of the IM account; the stand-in service stores none.
package com.alibaba.mobileim.lib.model.contact;

public class Contact {
}
