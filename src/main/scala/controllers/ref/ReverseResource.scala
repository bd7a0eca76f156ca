/*
 * Supplies a HandlerRef for every Resource action, pairing the action call with a HandlerDef that
 * names the action, lists its parameter classes in argument order, and gives the verb and the
 * prefixed pattern. Most routes key on a single $pid<[^/]+> segment, so a pid never contains a
 * slash. Routes with the same pattern are told apart by verb, as with GET, PUT, PATCH and DELETE
 * on resource/$pid. Suffixes such as .json or .rdf select a representation of the same pid.
 */
import Routes.{prefix => _prefix}
import play.core.Router.HandlerDef

package controllers.ref {

  // Handler references for the routes served by controllers.Resource
  class ReverseResource {

    /**
     * Format routes put a literal suffix after the pid. With prefix /, /resource/a:1.pdfbox gives
     * pid a:1. /resource/a.b.pdfbox still gives a.b, because the segment match backtracks to leave
     * the suffix.
     */
    def asPdfboxTxt(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asPdfboxTxt(pid), HandlerDef(this,"controllers.Resource","asPdfboxTxt", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.pdfbox""")
    )
  
    def asHtml(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asHtml(pid), HandlerDef(this,"controllers.Resource","asHtml", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.html""")
    )
  
    /**
     * DELETE on the /seq suffix; listSeq is the GET on the same pattern.
     */
    def deleteSeq(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteSeq(pid), HandlerDef(this,"controllers.Resource","deleteSeq", Seq(classOf[String]),"DELETE","""""", _prefix + """resource/$pid<[^/]+>/seq""")
    )
  
    def listMetadata(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listMetadata(pid), HandlerDef(this,"controllers.Resource","listMetadata", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/metadata""")
    )
  
    /**
     * namespace, contentType, from and until are all absent from the bare resource pattern, so
     * they come from the query string. from and until are recorded as Int classes and must parse
     * as integers.
     */
    def listResources(namespace:String, contentType:String, from:Int, until:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listResources(namespace, contentType, from, until), HandlerDef(this,"controllers.Resource","listResources", Seq(classOf[String], classOf[String], classOf[Int], classOf[Int]),"GET","""""", _prefix + """resource""")
    )
  
    /**
     * style is not in the pattern, so it is read from the query string, while pid comes from the
     * path.
     */
    def listParts(pid:String, style:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listParts(pid, style), HandlerDef(this,"controllers.Resource","listParts", Seq(classOf[String], classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/parts""")
    )
  
    def listDc(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listDc(pid), HandlerDef(this,"controllers.Resource","listDc", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/dc""")
    )
  
    def listSeq(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listSeq(pid), HandlerDef(this,"controllers.Resource","listSeq", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/seq""")
    )
  
    /**
     * Shares resource/$pid with listResource (GET), updateResource (PUT) and patchResource
     * (PATCH); only the verb selects this one.
     */
    def deleteResource(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteResource(pid), HandlerDef(this,"controllers.Resource","deleteResource", Seq(classOf[String]),"DELETE","""""", _prefix + """resource/$pid<[^/]+>""")
    )
  
    def asJson(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asJson(pid), HandlerDef(this,"controllers.Resource","asJson", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.json""")
    )
  
    /**
     * The list route has no path parameter, so ids is read from the query string. Its route
     * comment is kept in the HandlerDef.
     */
    def listNodes(ids:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listNodes(ids), HandlerDef(this,"controllers.Resource","listNodes", Seq(classOf[String]),"GET",""" list""", _prefix + """list""")
    )
  
    def asEpicur(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asEpicur(pid), HandlerDef(this,"controllers.Resource","asEpicur", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.epicur""")
    )
  
    /**
     * PUT on the /metadata pattern, where GET and DELETE map to listMetadata and deleteMetadata.
     */
    def updateMetadata(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateMetadata(pid), HandlerDef(this,"controllers.Resource","updateMetadata", Seq(classOf[String]),"PUT","""""", _prefix + """resource/$pid<[^/]+>/metadata""")
    )
  
    /**
     * Its route comment is the word Resource, stored in the HandlerDef's comment field.
     */
    def listUrn(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listUrn(pid), HandlerDef(this,"controllers.Resource","listUrn", Seq(classOf[String]),"GET",""" Resource""", _prefix + """resource/$pid<[^/]+>/urn""")
    )
  
    def asAleph(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asAleph(pid), HandlerDef(this,"controllers.Resource","asAleph", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.aleph""")
    )
  
    /**
     * PATCH on resource/$pid, separate from the PUT handled by updateResource.
     */
    def patchResource(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.patchResource(pid), HandlerDef(this,"controllers.Resource","patchResource", Seq(classOf[String]),"PATCH","""""", _prefix + """resource/$pid<[^/]+>""")
    )
  
    /**
     * As in listParts, style comes from the query string while pid fills the path segment.
     */
    def listParents(pid:String, style:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listParents(pid, style), HandlerDef(this,"controllers.Resource","listParents", Seq(classOf[String], classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/parents""")
    )
  
    def deleteMetadata(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteMetadata(pid), HandlerDef(this,"controllers.Resource","deleteMetadata", Seq(classOf[String]),"DELETE","""""", _prefix + """resource/$pid<[^/]+>/metadata""")
    )
  
    /**
     * Here the segment after resource/ is bound to namespace, not pid. POST is what separates this
     * route from the pid routes of the same shape.
     */
    def createResource(namespace:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.createResource(namespace), HandlerDef(this,"controllers.Resource","createResource", Seq(classOf[String]),"POST","""""", _prefix + """resource/$namespace<[^/]+>""")
    )
  
    def asRdf(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asRdf(pid), HandlerDef(this,"controllers.Resource","asRdf", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.rdf""")
    )
  
    def listResource(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listResource(pid), HandlerDef(this,"controllers.Resource","listResource", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>""")
    )
  
    /**
     * GET on /data; updateData and deleteData use PUT and DELETE on the same pattern.
     */
    def listData(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listData(pid), HandlerDef(this,"controllers.Resource","listData", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/data""")
    )
  
    /**
     * md5 is not in the /data pattern, so it comes from the query string, while pid comes from the
     * path.
     */
    def updateData(pid:String, md5:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateData(pid, md5), HandlerDef(this,"controllers.Resource","updateData", Seq(classOf[String], classOf[String]),"PUT","""""", _prefix + """resource/$pid<[^/]+>/data""")
    )
  
    /**
     * DELETE counterpart of listResources on the bare resource pattern. The type list has an extra
     * String for src before the two Int range bounds.
     */
    def deleteResources(namespace:String, contentType:String, src:String, from:Int, until:Int): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteResources(namespace, contentType, src, from, until), HandlerDef(this,"controllers.Resource","deleteResources", Seq(classOf[String], classOf[String], classOf[String], classOf[Int], classOf[Int]),"DELETE","""""", _prefix + """resource""")
    )
  
    /**
     * DELETE on /dc, paired with listDc (GET) and updateDc (PUT).
     */
    def deleteDc(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteDc(pid), HandlerDef(this,"controllers.Resource","deleteDc", Seq(classOf[String]),"DELETE","""""", _prefix + """resource/$pid<[^/]+>/dc""")
    )
  
    def updateDc(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateDc(pid), HandlerDef(this,"controllers.Resource","updateDc", Seq(classOf[String]),"PUT","""""", _prefix + """resource/$pid<[^/]+>/dc""")
    )
  
    def updateResource(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateResource(pid), HandlerDef(this,"controllers.Resource","updateResource", Seq(classOf[String]),"PUT","""""", _prefix + """resource/$pid<[^/]+>""")
    )
  
    /**
     * The .oaidc suffix is matched literally after the pid, as with .json, .rdf and .epicur.
     */
    def asOaiDc(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.asOaiDc(pid), HandlerDef(this,"controllers.Resource","asOaiDc", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>.oaidc""")
    )
  
    /**
     * The /all suffix distinguishes this route from listParts on /parts.
     */
    def listAllParts(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.listAllParts(pid), HandlerDef(this,"controllers.Resource","listAllParts", Seq(classOf[String]),"GET","""""", _prefix + """resource/$pid<[^/]+>/all""")
    )
  
    def deleteData(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.deleteData(pid), HandlerDef(this,"controllers.Resource","deleteData", Seq(classOf[String]),"DELETE","""""", _prefix + """resource/$pid<[^/]+>/data""")
    )
  
    /**
     * PUT on the /parts suffix, whose GET goes to listParts.
     */
    def updateSeq(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateSeq(pid), HandlerDef(this,"controllers.Resource","updateSeq", Seq(classOf[String]),"PUT","""""", _prefix + """resource/$pid<[^/]+>/parts""")
    )
  
    /**
     * POST on /oaisets, the only route in the class with that suffix.
     */
    def updateOaiSets(pid:String): play.api.mvc.HandlerRef[_] = new play.api.mvc.HandlerRef(
      controllers.Resource.updateOaiSets(pid), HandlerDef(this,"controllers.Resource","updateOaiSets", Seq(classOf[String]),"POST","""""", _prefix + """resource/$pid<[^/]+>/oaisets""")
    )
  
  }

}
